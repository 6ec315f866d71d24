/*
 * Binds circle feed entries (CircleAllData) into item_circle_list_all rows. Each row gets the
 * author's avatar and name, the date, like and comment buttons, the praise and comment lists, and
 * a delete button on the viewer's own posts. It then shows either moment content (text, image
 * grid, video thumbnail) or a card linking to a task, activity or vote. Taps open detail
 * activities, passing an id under the "classify_id" extra, or go to the CirclePresenter given
 * through setCirclePresenter. The constructor passes the adapter as listener when it gets an
 * ICircle from a Controller, and results come back through onActionSucc and onActionFail.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.DataImageView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;
import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;
import com.talrevex.xuanhelp.model.circle.entity.CircleDateData;
import com.talrevex.xuanhelp.model.circle.entity.CircleZanData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.UrlUtils;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.custom.CommentListView;
import com.talrevex.xuanhelp.view.custom.ExpandTextView;
import com.talrevex.xuanhelp.view.custom.MultiImageView;
import com.talrevex.xuanhelp.view.custom.PraiseListView;
import com.talrevex.xuanhelp.view.custom.adapter.bean.CommentConfig;
import com.talrevex.xuanhelp.view.custom.adapter.bean.User;
import com.talrevex.xuanhelp.view.dialog.CommentDialog;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleVideoPlayActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;

import java.util.List;

public class CircleApdater extends BaseHeaderRecyclerAdapter<CircleAllData> implements IActionListener {
    private Context context;
    private CirclePresenter presenter;
    /**
     * Row refreshed after a successful CIRCLE_ZAN action; nothing in this class changes it from
     * its initial 1.
     */
    int position=1;
    /**
     * Time in milliseconds of the last accepted like tap. It is shared by all rows, so a tap on
     * any row within 700 ms of the last accepted one is dropped.
     */
    private long mLasttime = 0;
    String flag;
    ICircle iCircle;

    public CircleApdater(Context context) {
        this.context = context;
        // The adapter passes itself as the IActionListener, so the ICircle's results arrive in
        // onActionSucc and onActionFail below.
        iCircle = new Controller(context).getICircle(context, this);
    }

    /**
     * Until this is called, the like, comment-button and delete taps do nothing, because each
     * checks for a null presenter.
     */
    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; true would add
        // it to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_list_all, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final CircleAllData item) {
        final String userId = item.getUser_id();
        final String circleId = item.getId();
        final String content = item.getContent();
        final String user_nickname = item.getUser_nickname();
        final String user_headimg = item.getUser_headimg();
        CircleDateData send_time = item.getSend_time();
        final List<String> pictures = item.getPictures();
        final List<CircleZanData> zanData = item.getThumbsup();
        final List<CircleCommentsData> commentsDatas = item.getComments();
        // Month and day are joined as strings with no separator; for example, month "3" and day
        // "14" show as "314".
        final String time = send_time.getMonth() + send_time.getDay();
        // Read once at bind time. The like listener compares this captured value, not the item's
        // current state.
        final String zanState = item.getThumbsupState();
        final String relevant_img = item.getRelevant_img();
        final String relevant_url = item.getRelevant_url();
        final String type = item.getType();
        final HomeHolder holder = (HomeHolder) viewHolder;
        // UriUtil.getImage turns the stored avatar value into the URI the Fresco view loads.
        holder.sdvPic.setImageURI(UriUtil.getImage(user_headimg));
        // Avatar and name both open PersonalDetailActivity for the post's author.
        holder.sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, PersonalDetailActivity.class);
                intent.putExtra("classify_id", userId);
                context.startActivity(intent);
            }
        });
        holder.tvName.setText(user_nickname);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent=new Intent(context, PersonalDetailActivity.class);
                    intent.putExtra("classify_id", userId);
                    context.startActivity(intent);
            }
        });
        holder.tvTime.setText(time);
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: if the last accepted tap was at 10000 ms, a tap at 10500 (500 < 700)
                // returns here, while a tap at 10800 goes on. Only accepted taps move mLasttime.
                if (System.currentTimeMillis() - mLasttime < 700) {
                    return;
                }
                mLasttime = System.currentTimeMillis();
                if (presenter != null) {
                    // The like record is built from the viewer's member id and nickname in SPUser,
                    // not from the post's author.
                    CircleZanData data = new CircleZanData();
                    data.setUser_id(SPUser.getMember_id(context));
                    data.setUser_nickname(SPUser.getNickName(context));
                    // Only the exact string "false" counts as not liked. Any other value, null
                    // included, takes the delete path. The item's state is flipped before the
                    // presenter is called.
                    if ("false".equals(zanState)) {
                        item.setThumbsupState("true");
                        presenter.addFavort(RealPosition, circleId, data);
                    } else {
                        item.setThumbsupState("false");
                        presenter.deleteFavort(RealPosition,SPUser.getMember_id(context),circleId);
                    }
                }
            }
        });
        // The like icon comes from whether the item holds a like by the current member id,
        // independent of the thumbsupState string.
        if (!TextUtils.isEmpty(item.getCurUserFavortId(SPUser.getMember_id(context)))) {
            holder.ivLike.setImageResource(R.mipmap.icon_like_t);
        } else {
            holder.ivLike.setImageResource(R.mipmap.icon_like_f);
        }

        if (!ListUtil.isListEmpty(zanData)) {
            // The click position indexes zanData directly, so the PraiseListView must be showing
            // this same list, which setDatas provides just below.
            holder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    String userid = zanData.get(position).getUser_id();
                    Intent intent=new Intent(context, PersonalDetailActivity.class);
                    intent.putExtra("classify_id",userid);
                    context.startActivity(intent);
                }
            });
            holder.praiseListView.setVisibility(View.VISIBLE);
            holder.praiseListView.setDatas(zanData);
            holder.praiseListView.notifyDataSetChanged();
        } else {
            // Hidden explicitly so a recycled row does not keep the previous item's praise list.
            holder.praiseListView.setVisibility(View.GONE);

        }

        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    // A PUBLIC comment targets the post itself, so only the post id and circle
                    // position are set and commentPosition is left unset.
                    CommentConfig commentConfig = new CommentConfig();
                    commentConfig.id = circleId;
                    commentConfig.circlePosition = RealPosition;
                    commentConfig.commentType = CommentConfig.Type.PUBLIC;
                    presenter.showEditTextBody(commentConfig);
                }
            }
        });

        if (!ListUtil.isListEmpty(commentsDatas)) {
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentList.setDatas(commentsDatas);
            holder.commentList.notifyDataSetChanged();
            holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {
                     // The comment is looked up by the index the CommentListView reports, which
                     // matches commentsDatas because setDatas above gives it this list.
                     CircleCommentsData commentData = commentsDatas.get(commentPosition);
                     User  user = new User(commentData.getUser_id(), commentData.getUser_nickname(), commentData.getUser_headimg());
                    // The viewer's own comment opens CommentDialog; the presenter goes to the
                    // dialog without the null check the other branch uses.
                    if (SPUser.getMember_id(context).equals(commentData.getUser_id())) {
                        //复制或者删除自己的评论
                        CommentDialog dialog = new CommentDialog(context, presenter, commentData, RealPosition);
                        dialog.show();
                    } else {
                        //回复别人的评论
                        if (presenter != null) {
                            // A REPLY config also carries the comment's index and its author as
                            // replyUser, so the presenter knows which comment is being answered.
                            CommentConfig commentConfig = new CommentConfig();
                            commentConfig.id = circleId;
                            commentConfig.circlePosition = RealPosition;
                            commentConfig.commentPosition = commentPosition;
                            commentConfig.commentType = CommentConfig.Type.REPLY;
                            commentConfig.replyUser = user;
                            presenter.showEditTextBody(commentConfig);
                        }
                    }
                }
            });
        } else {
            holder.commentList.setVisibility(View.GONE);
        }
        // The delete button is shown only when the stored member id matches the post author.
        // Otherwise it is set to GONE, because holders are reused across rows.
        if (SPUser.getMember_id(context).equals(userId)) {
            holder.ivCircleDelete.setVisibility(View.VISIBLE);
            holder.ivCircleDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.deleteCircle(circleId);
                    }
                }
            });
        } else {
            holder.ivCircleDelete.setVisibility(View.GONE);
        }

        // type must be non-null here, since equals is called on it. "moment" gets free-form
        // content; every other type gets a linked card.
        if (type.equals("moment")) {
            holder.llOthers.setVisibility(View.GONE);
            // Content goes through UrlUtils.formatUrlString before display; empty or null content
            // hides the text view.
            if (!TextUtils.isEmpty(content)) {
                holder.expandTextView.setText(UrlUtils.formatUrlString(content));
                holder.expandTextView.setVisibility(View.VISIBLE);
            } else {
                holder.expandTextView.setVisibility(View.GONE);
            }
            if (pictures != null && pictures.size() > 0) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                holder.multiImageView.setList(pictures);
                holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped thumbnail's measured size goes to ImagePagerActivity together
                        // with the full picture list and the tapped index.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(),
                                view.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(context, pictures, position, imageSize);
                    }
                });
            } else {
                holder.multiImageView.setVisibility(View.GONE);
            }
            // A non-null relevant_img marks a moment with a video. Both containers are shown
            // first, then the Glide callback below hides the one that does not fit the thumbnail's
            // shape.
            if (relevant_img != null) {
                holder.rlKuan.setVisibility(View.VISIBLE);
                holder.rlLong.setVisibility(View.VISIBLE);
                // The portrait-layout image is loaded without a callback; the orientation decision
                // rests only on the second load.
                Glide.with(context)
                        .load(relevant_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.videolong);

                Glide.with(context)
                        .load(relevant_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new GlideDrawableImageViewTarget(holder.video) {

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                // Orientation uses the loaded drawable's intrinsic size. For
                                // example, 1280x720 is wider than tall and keeps rlKuan; 720x1280
                                // or a square 500x500 keeps rlLong.
                                int width=resource.getIntrinsicWidth();
                                int height=resource.getIntrinsicHeight();
                                LogUtil.e("hahahha","width:"+width+",height"+height);
                                if (width>height){
                                    ((HomeHolder) viewHolder).rlKuan.setVisibility(View.VISIBLE);
                                    ((HomeHolder) viewHolder).rlLong.setVisibility(View.GONE);
                                }
                                 else if (width<=height){
                                    ((HomeHolder) viewHolder).rlLong.setVisibility(View.VISIBLE);
                                    ((HomeHolder) viewHolder).rlKuan.setVisibility(View.GONE);
                                }

                            }
                        });

                // Both play buttons open CircleVideoPlayActivity with relevant_url as the extra,
                // whichever container is visible.
                holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CircleVideoPlayActivity.class);
                        intent.putExtra("classify_id",relevant_url);
                        context.startActivity(intent);
                    }
                });
                holder.ivPlayLong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context,CircleVideoPlayActivity.class);
                        intent.putExtra("classify_id",relevant_url);
                        context.startActivity(intent);
                    }
                });
            } else {
                // Without a video, both containers are hidden so a recycled row does not show an
                // old thumbnail.
                holder.rlKuan.setVisibility(View.GONE);
                holder.rlLong.setVisibility(View.GONE);
            }
        } else  {
            // Each of the four known card types gets a fixed label in the text view. For any other
            // type, the text view is not touched here.
            if (type.equals("task")) {
                holder.expandTextView.setVisibility(View.VISIBLE);
                holder.expandTextView.setText(UrlUtils.formatUrlString("我发布的任务"));
            } else if (type.equals("activity")) {
                holder.expandTextView.setVisibility(View.VISIBLE);
                holder.expandTextView.setText(UrlUtils.formatUrlString("我发布的活动"));
            } else if (type.equals("vote_activ")) {
                holder.expandTextView.setVisibility(View.VISIBLE);
                holder.expandTextView.setText(UrlUtils.formatUrlString("我发布的活动投票"));
            } else if (type.equals("vote_selec")) {
                holder.expandTextView.setVisibility(View.VISIBLE);
                holder.expandTextView.setText(UrlUtils.formatUrlString("我发布的多选投票"));
            }
            // The card shows relevant_img as its picture and the content in tvContent. The video
            // containers and image grid are hidden because they belong only to moments.
            holder.llOthers.setVisibility(View.VISIBLE);
            holder.sdvPicOthers.setImageURI(UriUtil.getImage(relevant_img));
            holder.tvContent.setText(content);
            holder.rlKuan.setVisibility(View.GONE);
            holder.rlLong.setVisibility(View.GONE);
            holder.multiImageView.setVisibility(View.GONE);
        }

        // Set for every row, moments included, where llOthers is GONE and cannot be tapped. The
        // type picks the detail activity, relevant_url is passed as the id, and unknown types do
        // nothing.
        holder.llOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("task")) {
                    Intent intent = new Intent(context, TaskDetailActivity.class);
                    intent.putExtra("classify_id",relevant_url);
                    context.startActivity(intent);
                }
                else if (type.equals("activity")) {
                    Intent intent = new Intent(context, CampaignDetailActivity.class);
                    intent.putExtra("classify_id",relevant_url);
                    context.startActivity(intent);
                }
                else if (type.equals("vote_activ")) {
                    Intent intent = new Intent(context, VoteDetailActivity.class);
                    intent.putExtra("classify_id",relevant_url);
                    context.startActivity(intent);
                }
                else if (type.equals("vote_selec")) {
                    Intent intent = new Intent(context, VoteMoreSelectDetailActivity.class);
                    intent.putExtra("classify_id",relevant_url);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {

        // Only CIRCLE_ZAN successes are handled: a short toast shows the position field, and then
        // that row is redrawn.
        if ("CIRCLE_ZAN".equals(result.getAction())) {
            ToastUtil.shortToast(context, position+"-");
            notifyItemChanged(position);
        }
    }

    @Override
    public void onActionFail(Result result) {
        // Any failure shows the result's message as a short toast.
        ToastUtil.shortToast(context,result.getMsg());
    }


    /**
     * Looks up every child view once when the row is inflated, so onBind only reads these fields.
     */
    class HomeHolder extends BaseHeaderRecyclerAdapter<CircleAllData>.Holder {
        SimpleDraweeView sdvPic;
        TextView tvName;
        public MultiImageView multiImageView;
        ExpandTextView expandTextView;
        CommentListView commentList;
        PraiseListView praiseListView;
        ImageView ivCircleDelete;
        TextView tvTime;
        ImageView ivComment, ivLike;
        LinearLayout llOthers;
        ImageView ivPlay,ivPlayLong;
        RelativeLayout rlKuan, rlLong;
        SimpleDraweeView sdvPicOthers;
        public DataImageView video;
        public DataImageView videolong;
        TextView tvContent;

        public HomeHolder(View view) {
            super(view);
            ivPlay = (ImageView) view.findViewById(R.id.iv_video_play);
            ivPlayLong = (ImageView) view.findViewById(R.id.iv_video_play_long);
            rlKuan = (RelativeLayout) view.findViewById(R.id.rl_video_kuan);
            rlLong = (RelativeLayout) view.findViewById(R.id.rl_video_long);
            video = (DataImageView) view.findViewById(R.id.video);
            videolong = (DataImageView) view.findViewById(R.id.video_long);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            ivComment = (ImageView) view.findViewById(R.id.iv_comment);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            multiImageView = (MultiImageView) view.findViewById(R.id.multiImagView);
            expandTextView = (ExpandTextView) view.findViewById(R.id.contentTv);
            sdvPic = (SimpleDraweeView) view.findViewById(R.id.headIv);
            tvName = (TextView) view.findViewById(R.id.nameTv);
            praiseListView = (PraiseListView) view.findViewById(R.id.praiseListView);
            commentList = (CommentListView) view.findViewById(R.id.commentList);
            ivCircleDelete = (ImageView) view.findViewById(R.id.iv_circle_delete);
            llOthers = (LinearLayout) view.findViewById(R.id.ll_others);
            sdvPicOthers = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

        }
    }


}
