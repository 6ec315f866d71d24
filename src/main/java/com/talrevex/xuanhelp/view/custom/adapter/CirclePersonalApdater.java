/*
 * Binds a user's own circle entries into item_circle_list rows, each showing the month and day, at
 * most one thumbnail and one line of text. A tap opens PersonalCircleDetailActivity with the entry
 * id. The thumbnail is the first picture when any exist. Otherwise, a moment with relevant_img
 * shows that image with a video marker, a moment without one hides the picture area, and other
 * types show relevant_img. The text line shows the content, or a picture count when the content is
 * empty.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.ui.common.PersonalCircleDetailActivity;

import java.util.ArrayList;

public class CirclePersonalApdater extends BaseHeaderRecyclerAdapter<CircleAllData> {
    private Context context;
    private CirclePresenter presenter;
    int position=1;
    String flag;
    ICircle iCircle;

    public CirclePersonalApdater(Context context) {
        this.context = context;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_list, parent, false);
        return new HomeHolder(view);
    }
    private long mLasttime = 0;
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final CircleAllData item) {
        final ArrayList<String> pictures = item.getPictures();
        // The send time must be non-null; month and day fill separate text views.
        String month = item.getSend_time().getMonth();
        String day = item.getSend_time().getDay();
        final String content = item.getContent();
        final String img = item.getRelevant_img();
        final String type = item.getType();
        final String id = item.getId();
        final HomeHolder holder = (HomeHolder) viewHolder;
        holder.tvMonth.setText(month);
        holder.tvDays.setText(day);

        // reset, a recycled view may still have the picture area hidden
        holder.rlPic.setVisibility(View.VISIBLE);
        // Only the first picture is shown even when there are several, and the video marker is
        // hidden since this is not a video entry.
        if (!ListUtil.isEmpty(pictures)){
            holder.sdvPic.setVisibility(View.VISIBLE);
            holder.sdvPic.setImageURI(UriUtil.getImage(pictures.get(0)));
                holder.ivVideo.setVisibility(View.GONE);
        }else {
            // type must be non-null here, as equals is called on it.
            if (type.equals("moment")){
                // For a moment with no pictures, a non-null relevant_img is treated as a video
                // thumbnail and shown with the video marker.
                if (img!=null){
                    LogUtil.e("fdasfafds", img+ "--");
                    holder.ivVideo.setVisibility(View.VISIBLE);
                    holder.sdvPic.setVisibility(View.VISIBLE);
                    holder.sdvPic.setImageURI(UriUtil.getImage(img));
                }else {
                    LogUtil.e("fdasfafds", img+ "--");
                    // With neither pictures nor relevant_img, the whole picture area collapses,
                    // overriding the reset above.
                    holder.rlPic.setVisibility(View.GONE);
                    holder.ivVideo.setVisibility(View.GONE);
                    holder.sdvPic.setVisibility(View.GONE);
                }
            }else {
                holder.ivVideo.setVisibility(View.GONE);
                holder.sdvPic.setVisibility(View.VISIBLE);
                holder.sdvPic.setImageURI(UriUtil.getImage(img));
            }
        }
        if (!TextUtils.isEmpty(content)){
            holder.tvContent.setText(content);
            holder.tvContent.setVisibility(View.VISIBLE);
            // The colour is set on this path too, because the picture-count path switches the same
            // view to gray_sliver.
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.gray_dark));
        }else {
            if (!ListUtil.isEmpty(pictures)) {
                // A post with no text but, for example, 3 pictures shows "共3张" in the lighter
                // gray.
                holder.tvContent.setText("共" + pictures.size() + "张");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.gray_sliver));
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared rather than the view hidden, so the row keeps its layout and
                // drops any text left from an earlier entry.
                holder.tvContent.setText("");
                holder.tvContent.setVisibility(View.VISIBLE);
            }
        }
        holder.llItemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalCircleDetailActivity.class);
                // The entry's own id is passed, not relevant_url, so every type opens the same
                // personal detail screen.
                intent.putExtra("classify_id",id);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    class HomeHolder extends BaseHeaderRecyclerAdapter<CircleAllData>.Holder {
        SimpleDraweeView sdvPic;
        TextView tvMonth, tvDays, tvContent;
        ImageView ivVideo;
        LinearLayout llItemMain;
        RelativeLayout rlPic;
        public HomeHolder(View view) {
            super(view);
            llItemMain = (LinearLayout) view.findViewById(R.id.ll_item_main);
            sdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            tvMonth= (TextView) view.findViewById(R.id.tv_month);
            tvDays= (TextView) view.findViewById(R.id.tv_day);
            tvContent= (TextView) view.findViewById(R.id.tv_content);
            ivVideo= (ImageView) view.findViewById(R.id.iv_video);
            rlPic= (RelativeLayout) view.findViewById(R.id.rl_pic);
        }
    }


}
