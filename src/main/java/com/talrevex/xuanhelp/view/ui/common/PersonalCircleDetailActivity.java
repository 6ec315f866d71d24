/*
 * Shows one circle post in detail. onCreate reads the post id from the "classify_id" extra and
 * asks the ICircle controller for it, and onActionSucc dispatches on each result's action string.
 * A detail result fills the author, text, like state, like and comment lists and delete button,
 * then either the picture and video area or a card linking to a task, activity or vote. Comment,
 * comment-delete, post-delete and like results call refreshData, which requests the detail again
 * so the whole screen is rebuilt from the server. The commentType and replyUserID fields carry the
 * chosen comment mode from the tap handlers to doSent.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.DataImageView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.circle.CircleDetailResult;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;
import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;
import com.talrevex.xuanhelp.model.circle.entity.CircleZanData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.UrlUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.custom.CommentListView;
import com.talrevex.xuanhelp.view.custom.CommonUtils;
import com.talrevex.xuanhelp.view.custom.ExpandTextView;
import com.talrevex.xuanhelp.view.custom.MultiImageView;
import com.talrevex.xuanhelp.view.custom.PraiseListView;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.CommentTwoDialog;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleVideoPlayActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;

import java.util.List;

@WLayout(layoutId = R.layout.activity_personal_circle_detail)
public class PersonalCircleDetailActivity extends BaseActivity {

    @BindView(R.id.headIv)
    SimpleDraweeView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;

    @BindView(R.id.ll_others)
    LinearLayout llOthers;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.commentList)
    CommentListView commentList;

    @BindView(R.id.editTextBody)
    LinearLayout edittextbody;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_video_play_long)
    ImageView ivVideoPlayLong;

    @BindView(R.id.iv_circle_delete)
    ImageView ivCircleDelete;

    @BindView(R.id.video)
    DataImageView video;
    @BindView(R.id.video_long)
    DataImageView videoLong;

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_video_long)
    RelativeLayout rlVideoLong;
    @BindView(R.id.rl_video_kuan)
    RelativeLayout rlVideoKuan;

    @BindView(R.id.ll_pic_text)
    LinearLayout llPicText;


    /**
     * Created in onCreate. Every request on this screen goes through it, and its answers arrive in
     * onActionSucc or onActionFail.
     */
    ICircle iCircle;
    /**
     * Post id from the launching intent, reused by refreshData and doSent; if the extra is missing
     * it stays null and is sent as null.
     */
    String circleId;

    CircleAllData data;

    /**
     * Time of the last accepted like tap, in milliseconds; taps less than 700 ms after it are
     * ignored.
     */
    private long mLasttime = 0;

    /**
     * "public" means a comment on the post and "reply" a reply to the user in replyUserID. doSent
     * sends nothing for any other value, including this initial empty string.
     */
    String commentType = "";
    /**
     * Set whenever a comment row is tapped, even on the user's own comment, which opens the delete
     * dialog instead.
     */
    String replyUserID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCircle = mController.getICircle(mContext, this);

        circleId = getIntent().getStringExtra("classify_id");
        // The screen stays empty until the detail result arrives in onActionSucc.
        iCircle.getCircleDetail(circleId);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        // The action string tells which request this result answers; actions not matched below are
        // ignored here.
        String action = result.getAction();
        if ("CIRCLE_SINGLE_DETAIL".equals(action)) {//自己的动态
            CircleDetailResult circleDetailResult = (CircleDetailResult) result;
            // This local data and the local circleId below shadow the fields, and the listeners
            // created in this branch capture these locals.
            final CircleAllData data = circleDetailResult.getData();

            String user_id = data.getUser_id();
            final String circleId = data.getId();
            String id = data.getId();
            final String content = data.getContent();
            String nickName = data.getUser_nickname();
            String headimg = data.getUser_headimg();
            com.talrevex.xuanhelp.model.circle.entity.CircleDateData sendTime = data.getSend_time();
            final List<String> photos = data.getPictures();
            final List<CircleZanData> zanData = data.getThumbsup();
            final List<CircleCommentsData> commentsDatas = data.getComments();

            // thumbsupState actually holds the creation time, and that is the text tvTime shows.
            String thumbsupState = data.getCreate_time();
            // Captured once per detail result. The like listener branches on this snapshot, and
            // the screen is rebuilt from the CIRCLE_ZAN answer.
            final String zanState = data.getThumbsupState();

            final String type = data.getType();
            final String relevant_img = data.getRelevant_img();
            final String videoUrl = data.getRelevant_url();


            headIv.setImageURI(UriUtil.getImage(headimg));
            nameTv.setText(nickName);

            if (!TextUtils.isEmpty(content)) {
                contentTv.setText(UrlUtils.formatUrlString(content));
                contentTv.setVisibility(View.VISIBLE);
            } else {
                contentTv.setVisibility(View.GONE);
            }
            tvTime.setText(thumbsupState);

            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a tap at 1000 ms is accepted, and one at 1500 ms is dropped because
                    // 500 is less than 700.
                    if ((System.currentTimeMillis() - mLasttime) < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();

                    CircleZanData zanDat = new CircleZanData();
                    zanDat.setUser_id(SPUser.getMember_id(mContext));
                    zanDat.setUser_nickname(SPUser.getNickName(mContext));

                    // "false" means not yet liked, so the current user is appended locally and the
                    // toggle request is sent. Any other value, null included, takes the unlike
                    // path.
                    if ("false".equals(zanState)) {
                        data.setThumbsupState("true");
                        CircleZanData zanData = new CircleZanData();
                        data.getThumbsup().add(zanDat);

                        iCircle.getZanOrNot(circleId);
                    } else {
                        data.setThumbsupState("false");
                        final List<CircleZanData> zanData = data.getThumbsup();
                        // Only the first entry whose user id matches the current member is
                        // removed, and only then is the toggle request sent; if no entry matches,
                        // nothing is sent.
                        for (int i = 0; i < zanData.size(); i++) {
                            if (SPUser.getMember_id(mContext).equals(zanData.get(i).getUser_id())) {
                                zanData.remove(i);
                                iCircle.getZanOrNot(circleId);
                                return;
                            }
                        }
                    }
                }
            });

            // A non-empty favour id for the current member means this user has liked the post,
            // which picks the filled icon.
            if (!TextUtils.isEmpty(data.getCurUserFavortId(SPUser.getMember_id(mContext)))) {
                ivLike.setImageResource(R.mipmap.icon_like_t);
            } else {
                ivLike.setImageResource(R.mipmap.icon_like_f);
            }


            // The list is shown only when there are likes. Tapping a liker opens
            // PersonalDetailActivity with that user's id in "classify_id".
            if (!ListUtil.isListEmpty(zanData)) {
                praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        String user_id = zanData.get(position).getUser_id();

                        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
                        intent.putExtra("classify_id", user_id);
                        mContext.startActivity(intent);

                    }
                });
                praiseListView.setVisibility(View.VISIBLE);
                praiseListView.setDatas(zanData);
                praiseListView.notifyDataSetChanged();
            } else {
                praiseListView.setVisibility(View.GONE);
            }


            // Opens the input bar in public mode, so doSent posts with an empty reply id.
            ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentType = "public";
                    updateEditTextBodyVisible(View.VISIBLE, "public");
                }
            });


            if (!ListUtil.isListEmpty(commentsDatas)) {
                commentList.setVisibility(View.VISIBLE);
                commentList.setDatas(commentsDatas);
                commentList.notifyDataSetChanged();
                // Tapping one's own comment offers deletion through CommentTwoDialog. Tapping
                // anyone else's switches to reply mode aimed at that comment's author.
                commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CircleCommentsData data = commentsDatas.get(position);
                        replyUserID = data.getUser_id();
                        if (SPUser.getMember_id(mContext).equals(data.getUser_id())) {
                            CommentTwoDialog dialog = new CommentTwoDialog(mContext, data);
                            dialog.setCartDeleteListener(new CommentTwoDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete(String dataid) {
                                    iCircle.commentCircleDelete(dataid);
                                }
                            });
                            dialog.show();
                        } else {
                            commentType = "reply";
                            updateEditTextBodyVisible(View.VISIBLE, "reply");

                        }
                    }
                });
            } else {
                commentList.setVisibility(View.GONE);
            }

            //如果是自己的动态，则可以删除
            if (SPUser.getMember_id(mContext).equals(user_id)) {
                // Only the post's author sees the delete control.
                ivCircleDelete.setVisibility(View.VISIBLE);
                ivCircleDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity closes right after sending the delete request, without
                        // waiting for the CIRCLE_DELETE result.
                        iCircle.deleteCircle(circleId);
                        finish();
                    }
                });
            } else {
                ivCircleDelete.setVisibility(View.GONE);
            }

            //如果是普通动态（图片或视频）
            if (type.equals("moment")) {
                // Moments use the picture and video areas, so the link card is hidden.
                llOthers.setVisibility(View.GONE);
                if (photos != null && photos.size() > 0) {
                    multiImagView.setVisibility(View.VISIBLE);
                    multiImagView.setList(photos);
                    // The tapped cell's measured size is passed on so the pager can size its
                    // opening view from it.
                    multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            ImagePagerActivity.startImagePagerActivity(mContext, photos, position, imageSize);
                        }
                    });
                } else {
                    multiImagView.setVisibility(View.GONE);
                }

                // A non-null relevant_img marks a video cover. Both containers are shown first,
                // and the load callback then keeps only the one that fits the cover's shape.
                if (relevant_img != null) {
                    rlVideoKuan.setVisibility(View.VISIBLE);
                    rlVideoLong.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(relevant_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoLong);
                    Glide.with(mContext).load(relevant_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(new GlideDrawableImageViewTarget(video) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);

                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();
                            LogUtil.e("hahahha", "width:" + width + ",height" + height);

                            // Example: a 1280x720 cover keeps the wide container, while a 720x1280
                            // or 800x800 cover keeps the tall one.
                            if (width > height) {
                                rlVideoKuan.setVisibility(View.VISIBLE);
                                rlVideoLong.setVisibility(View.GONE);
                            } else if (width <= height) {
                                rlVideoLong.setVisibility(View.VISIBLE);
                                rlVideoKuan.setVisibility(View.GONE);
                            }
                        }
                    });

                    // Both play buttons open CircleVideoPlayActivity with relevant_url as
                    // "classify_id", whichever container is visible.
                    ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, CircleVideoPlayActivity.class);
                            intent.putExtra("classify_id", videoUrl);
                            startActivity(intent);
                        }
                    });

                    ivVideoPlayLong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, CircleVideoPlayActivity.class);
                            intent.putExtra("classify_id", videoUrl);
                            startActivity(intent);
                        }
                    });

                } else {
                    rlVideoKuan.setVisibility(View.GONE);
                    rlVideoLong.setVisibility(View.GONE);
                }

            } else {
                // Each of the four known types replaces the post text with a fixed label. For any
                // other type contentTv keeps whatever was set above.
                if (type.equals("task")) {
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(UrlUtils.formatUrlString("我发布的任务"));
                } else if (type.equals("activity")) {
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(UrlUtils.formatUrlString("我发布的活动"));
                } else if (type.equals("vote_activ")) {
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(UrlUtils.formatUrlString("我发布的投票"));
                } else if (type.equals("vote_selec")) {
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(UrlUtils.formatUrlString("我发布的多选投票"));
                }

                // The card shows relevant_img and the post text, and every moment media area is
                // hidden.
                llOthers.setVisibility(View.VISIBLE);
                sdvPic.setImageURI(UriUtil.getImage(relevant_img));
                tvContent.setText(content);
                rlVideoKuan.setVisibility(View.GONE);
                rlVideoLong.setVisibility(View.GONE);
                multiImagView.setVisibility(View.GONE);
            }

            // Set for every type, but for moments the card is hidden and cannot be tapped. Here
            // relevant_url is passed as the linked item's id.
            llOthers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //区分4个页面，任务，活动，群发活动（投票），群发投票（多选）

                    if (type.equals("task")) {
                        Intent intent = new Intent(mContext, TaskDetailActivity.class);
                        intent.putExtra("classify_id", videoUrl);
                        startActivity(intent);
                    } else if (type.equals("activity")) {
                        Intent intent = new Intent(mContext, CampaignDetailActivity.class);
                        intent.putExtra("classify_id", videoUrl);
                        startActivity(intent);
                    } else if (type.equals("vote_activ")) {
                        Intent intent = new Intent(mContext, VoteDetailActivity.class);
                        intent.putExtra("classify_id", videoUrl);
                        mContext.startActivity(intent);
                    } else if (type.equals("vote_selec")) {
                        Intent intent = new Intent(mContext, VoteMoreSelectDetailActivity.class);
                        intent.putExtra("classify_id", videoUrl);
                        mContext.startActivity(intent);
                    }
                }
            });


        } else if ("COMMENTS_CIRCLE".equals(action)) {//评论成功
            // A sent comment closes the input bar, which also clears the text, before the detail
            // is fetched again.
            updateEditTextBodyVisible(View.GONE, "");
            refreshData();
            ToastUtil.shortToast(mContext, result.getMsg());
        } else if ("COMMENTS_CIRCLE_DELETE".equals(action)) {//删除评论
            refreshData();
            ToastUtil.shortToast(mContext, result.getMsg());
        } else if ("CIRCLE_DELETE".equals(action)) {//删除动态
            refreshData();
            ToastUtil.shortToast(mContext, result.getMsg());
        } else if ("CIRCLE_ZAN".equals(action)) {//点赞
            // Likes refresh silently, with no toast.
            refreshData();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failure shows the server's message; no screen state is rolled back.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    /**
     * Requests the detail again with the field circleId, and its answer rebuilds the screen
     * through onActionSucc.
     */
    private void refreshData() {
        iCircle.getCircleDetail(circleId);
    }

    /**
     * 显示或隐藏输入法
     */
    public void updateEditTextBodyVisible(int visibility, String content) {
        // Only VISIBLE and GONE are handled below. Any other value changes just this container and
        // leaves the bottom bar and keyboard alone.
        edittextbody.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            llBottomView.setVisibility(View.VISIBLE);

            editText.setHint("说点什么吧");
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            llBottomView.setVisibility(View.GONE);
            editText.setHint("说点什么吧");
            editText.setText("");
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }

    }


    @OnClick(R.id.btn_sent)
    void doSent() {
        // An empty input only shows the hint. The text is cleared later, when the COMMENTS_CIRCLE
        // result closes the bar.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.shortToast(mContext, "说点什么吧");
            return;
        }

        if (commentType.equals("public")) {
            // A public comment sends an empty reply user id, while a reply sends the author chosen
            // from the comment list.
            iCircle.commentCircle(circleId, editText.getText().toString(), "");
        } else if (commentType.equals("reply")) {
            iCircle.commentCircle(circleId, editText.getText().toString(), replyUserID);
        }

    }

}
