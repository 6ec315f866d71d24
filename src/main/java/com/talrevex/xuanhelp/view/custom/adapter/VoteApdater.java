/*
 * Fills header-aware recycler rows from VoteMainActivityData: onCreate inflates
 * R.layout.item_vote, and onBind sets the title, the vote total and the view count with fixed
 * suffixes, loads the theme image with Glide and picks a type icon. Glide is bound to the Context
 * given to the constructor.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.vote.entity.VoteMainActivityData;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;

public class VoteApdater extends BaseHeaderRecyclerAdapter<VoteMainActivityData> {

    Context context;

    public VoteApdater() {

    }

    public VoteApdater(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote, parent, false);
        return new HomeHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, VoteMainActivityData bean) {
        if (holder instanceof HomeHolder) {
            String title = bean.getVote_title();
            String views = bean.getViews();
            ((HomeHolder) holder).text.setText(title);

            ((HomeHolder) holder).tvVoteNum.setText(bean.getVote_total() + "票");
            // centerCrop fills sdvPic with the image and crops the overflow; the request is tied
            // to the stored context.
            Glide.with(context).load(bean.getTheme_img()).centerCrop().into(((HomeHolder) holder).sdvPic);

            ((HomeHolder) holder).tvType.setText(views + "人气");
            // Vote type "1" shows icon_vote_one and "2" shows icon_vote_multify; any other value
            // leaves ivType untouched, and getVote_type() must not be null.
            if (bean.getVote_type().equals("1")) {
                ((HomeHolder) holder).ivType.setImageResource(R.mipmap.icon_vote_one);
            } else if (bean.getVote_type().equals("2")) {
                ((HomeHolder) holder).ivType.setImageResource(R.mipmap.icon_vote_multify);
            }
        }
    }

    /**
     * Caches the row views by id once so onBind only sets their contents.
     */
    class HomeHolder extends Holder {
        TextView tvVoteNum;
        TextView text;
        ImageView sdvPic;
        TextView tvType;
        ImageView ivType;

        public HomeHolder(View itemView) {
            super(itemView);
            tvVoteNum = (TextView) itemView.findViewById(R.id.tv_vote_num);
            text = (TextView) itemView.findViewById(R.id.text_title);
            sdvPic = (ImageView) itemView.findViewById(R.id.sdv_pic);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);

        }


    }
}
