/*
 * Shows Friend contacts as rows with a name, an avatar and an alphabet header, and acts as a
 * SectionIndexer whose section number is the char code of the first character of a friend's
 * letters. onBind asks getSectionForPosition for the row's section and getPositionForSection for
 * the first row with that section; only that row shows its catalog header, and the rest hide it
 * with GONE. The header text is reduced to one upper-case character or "#".
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;

public class ContactsApdater extends BaseHeaderRecyclerAdapter<Friend> implements SectionIndexer {
    private AdapterView.OnItemClickListener mListener;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new HomeHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final Friend friend) {
        if (holder instanceof ContactsApdater.HomeHolder) {
            // The display name wins when the Friend reports one; otherwise the plain name is
            // shown.
            if(friend.isExitsDisplayName()){
                ((HomeHolder) holder).text.setText(friend.getDisplayName());
            }else {
                ((HomeHolder) holder).text.setText(friend.getName());
            }
            ((HomeHolder) holder).sdvPic.setImageURI(friend.getPortraitUri());
            int section = getSectionForPosition(position);
            // Example: letters "wang" give section 119 ('w'); the header shows only if this row is
            // the first whose letters start with 'w'.
            if (position == getPositionForSection(section)) {
                ((HomeHolder) holder).catalog.setVisibility(View.VISIBLE);
                String letter = friend.getLetters();
                if (!TextUtils.isEmpty(letter)) {
                    // Letters with any character outside the regex become "#", while "wang"
                    // becomes "W"; null or empty letters are set as they are.
                    if (!isLetterDigitOrChinese(letter)) {
                        letter = "#";
                    } else {
                        letter = String.valueOf(letter.toUpperCase().charAt(0));
                    }
                }
                ((HomeHolder) holder).catalog.setText(letter);
            } else {
                ((HomeHolder) holder).catalog.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan comparing each row's first letter, widened to int, with the section; -1
        // means no row matched.
        for (int i = 0; i < getItemCount()-1; i++) {
            if (getList().get(i).getLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Requires the row's letters to be non-empty, or charAt(0) throws.
        return getList().get(position).getLetters().charAt(0);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * True only when every character is an ASCII letter, digit or in the given CJK range; the "+"
     * makes an empty string fail.
     */
    private boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$"; // 其中的\u4e00-\u9fa5表示unicode编码中汉字已编码部分
        return str.matches(regex);
    }



    class HomeHolder extends Holder {
        TextView text;
        TextView catalog;
        SimpleDraweeView sdvPic;
        LinearLayout llMemberClick;

        public HomeHolder(View itemView) {
           super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            sdvPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
            llMemberClick = (LinearLayout) itemView.findViewById(R.id.ll_member_click);
            catalog = (TextView) itemView.findViewById(R.id.catalog);
        }
    }




}
