/*
 * Fills header-aware recycler rows from RecommentData: onCreate inflates R.layout.item into a
 * HomeHolder, and onBind loads the item picture with Glide and writes a one-line category and
 * title caption. Glide is bound to the Context passed to the constructor, so binding depends on
 * that constructor being used.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.common.entity.RecommentData;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;

public class CommunityApdater extends BaseHeaderRecyclerAdapter<RecommentData> {

    Context context;

    public CommunityApdater() {
    }

    public CommunityApdater(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                item, parent, false);
        return new HomeHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, RecommentData data) {
        if (holder instanceof HomeHolder) {
            String category = data.getCategory();
            // centerCrop scales the image to fill sdvPic and crops whatever overflows.
            com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(context).load(data.getPicture());
            DrawableRequestBuilder<String> imageBuilder = request.centerCrop();
            imageBuilder.into(((HomeHolder) holder).sdvPic);
            // Only the category sits inside the font tag, so after Html.fromHtml it alone is
            // colored; category "A" and title "B" give the text "A  —B".
            String newString = "<font color=\"#333333\">" + category + "</font>" + "  —" + data.getTitle();

            ((HomeHolder) holder).text.setText(Html.fromHtml(newString));
        }
    }



    class HomeHolder extends Holder {
        TextView text;
        ImageView sdvPic;

        public HomeHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            sdvPic = (ImageView) itemView.findViewById(R.id.sdv_pic);

        }


    }
}
