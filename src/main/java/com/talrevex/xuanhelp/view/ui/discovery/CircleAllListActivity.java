/*
 * Shows a feed of circle posts in a RecyclerView, with a profile header, pull-to-refresh, paged
 * loading, likes, comments and deletion. Requests go out through iCircle and come back to
 * onActionSucc or onActionFail, where each result is matched by its action tag string. The
 * update2* methods of CircleContract.View change the adapter's list in place and then call
 * iCircle. The comment box is driven by a shared CommentConfig. A global-layout listener measures
 * the keyboard and scrolls the chosen post so it sits above the box. The shared page counter ties
 * refresh, load-more, failure rollback and event-driven reloads together.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.CommontIDResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.circle.CircleAllResult;
import com.talrevex.xuanhelp.model.circle.CircleCountResult;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;
import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;
import com.talrevex.xuanhelp.model.circle.entity.CircleZanData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.custom.CommentListView;
import com.talrevex.xuanhelp.view.custom.CommonUtils;
import com.talrevex.xuanhelp.view.custom.adapter.CircleApdater;
import com.talrevex.xuanhelp.view.custom.adapter.CirclePresenter;
import com.talrevex.xuanhelp.view.custom.adapter.bean.CommentConfig;
import com.talrevex.xuanhelp.view.custom.adapter.contract.CircleContract;
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@WLayout(layoutId = R.layout.activity_all_circle)
public class CircleAllListActivity extends BaseActivity implements CircleContract.View  {
    WBaseRecyclerAdapter<CircleAllData> wBaseRecyclerAdapter;
    LinearLayoutManager layoutManager;
    CircleApdater circleAdapter;
    private int mOffset = 0;
    /**
     * Scroll distance clamped to 0..h by the scroll listener; it drives the toolbar fade.
     */
    private int mScrollY = 0;
    private CirclePresenter presenter;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.editTextBody)
    LinearLayout edittextbody;
    /**
     * 1-based page number sent to getCircleAllList: reset to 1 on refresh and on PostEvent, raised
     * on load-more and lowered again if that load fails.
     */
    int page=1;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_circle)
    RecyclerView rlCircle;
    @BindView(R.id.toolbar_avatar)
    SimpleDraweeView toolbarAvatar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivQrcode;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Taken from the inflated header in setHeader, so it is null until setHeader runs; the
     * CIRCLE_COUNT branch and the header click both use it.
     */
    TextView tvInfo;
    ICircle iCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        presenter=new CirclePresenter(this);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the refresh header after 2 seconds whether or not the requests below have
                // returned yet.
                refreshlayout.finishRefresh(2000);
                page=1;
                iCircle.getCircleAllList(""+page);
                iCircle.getCircleLatestCount();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // The page is raised before the request; onActionFail lowers it again so that a
                // retry asks for the same page.
                page++;
                iCircle.getCircleAllList(""+page);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                mOffset = offset / 2;

                // percent is 0 at rest and reaches 1 at full drag; min caps it, so the toolbar
                // fades from opaque to invisible and stays invisible when dragged further.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        layoutManager=new LinearLayoutManager(mContext);
        rlCircle.setLayoutManager(layoutManager);
        circleAdapter=new CircleApdater(mContext);
        circleAdapter.setCirclePresenter(presenter);
        rlCircle.setAdapter(circleAdapter);
        // Must run after circleAdapter is created, since setHeader installs its view through
        // circleAdapter.setHeaderView.
        setHeader(rlCircle);
        rlCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollY = 0;
            // Scroll distance in pixels over which the toolbar fades in fully.
            private int h = DensityUtil.dp2px(170);
            // The mask keeps the RGB bytes and clears the alpha byte, so a computed alpha can be
            // ORed in as the top byte.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryXuan) & 0x00ffffff;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("fdasfdasfas", getDistance() + "-");
                if (lastScrollY < h) {
                    // fade the toolbar in while the header scrolls away
                    mScrollY = getDistance() > h ? h : getDistance();
                    // Worked example with h = 510 and distance 255: mScrollY = 255, so the bar
                    // alpha is 0.5 and the toolbar alpha byte is 255*255/510 = 127 by integer
                    // division, half opaque.
                    buttonBarLayout.setAlpha(1f * mScrollY / h);
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);


                }

            }

        });
        // Both start fully transparent and only appear as the header scrolls away.
        buttonBarLayout.setAlpha(0f);
        toolbar.setBackgroundColor(0);

        // The results of these calls are told apart by their action tags in onActionSucc below.
        iCircle = mController.getICircle(mContext, this);
        // Literal first page, matching the initial value of page.
        iCircle.getCircleAllList("1");
        iCircle.getCircleLatestCount();
        toolbarAvatar.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
        title.setText(SPUser.getNickName(mContext));

        rlCircle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list while the comment box is open only closes the box; returning
                // true consumes it, so the touch does not also reach a post.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        setViewTreeObserver();
        // Registered with mContext; onDestroy unregisters the same reference.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread-message count every time the screen comes back to the front, for
        // example after CircleLatestInfoActivity is closed.
        iCircle.getCircleLatestCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * Inflates the list header with the user's avatar, blurred background and name, and keeps its
     * unread-info TextView in tvInfo for later count updates.
     */
    private void setHeader(RecyclerView v1) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.circlr_all_header, v1, false);
        SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.iv_bg);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        tvInfo = (TextView) view.findViewById(R.id.tv_latest_info);
        circleAdapter.setHeaderView(view);
        name.setText(SPUser.getNickName(mContext));
        sdv.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
        WWImageUtil.setImageBlur(iv, SPUser.getAvatar(mContext));
        sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PersonalDetailActivity.class);
                // Opens the user's own profile by passing their member id under the key
                // "classify_id".
                intent.putExtra("classify_id",SPUser.getMember_id(mContext));
                startActivity(intent);
            }
        });
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CircleLatestInfoActivity.class);
                startActivity(intent);
                // Hidden at once on tap; the next CIRCLE_COUNT result shows it again if the count
                // is not "0".
                tvInfo.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Estimates how far the list has scrolled by assuming every row is as tall as the first
     * visible child. Example: first visible position 2, row height 300, decorated bottom 120 gives
     * 3*300 - 120 = 780. The result is exact only when rows share one height.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rlCircle.getLayoutManager();
        View firstVisibleChildView = rlCircle.getChildAt(0);

       int i= layoutManager.findFirstVisibleItemPosition();
        int itemHeight = firstVisibleChildView.getHeight();
        return (i + 1) * itemHeight - layoutManager.getDecoratedBottom(firstVisibleChildView) ;
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String tag = result.getAction();
        // Page 1 replaces the whole list and later pages append to it. An empty or missing page
        // shows an "all loaded" toast and turns off further load-more, which also happens on an
        // empty first page and leaves the old list in place.
        if ("CIRCLE_ALL_LIST".equals(tag)) {
            ArrayList<CircleAllData> datas=((CircleAllResult)result).getData();
            if (!ListUtil.isListEmpty(datas)) {
                if(page!=1) {
                    circleAdapter.addDatas(datas);
                }else{
                    circleAdapter.setList(datas);
                }
            }else{
                Toast.makeText(getApplication(),"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if ("COMMENTS_CIRCLE".equals(tag)) {
            // The server returns the new comment's id. It is set on the pending addItemAll, which
            // is then appended to the post at addCommonPosition; both were saved by
            // update2AddComment.
            String id=((CommontIDResult)result).getData().getId();
            Log.e("fadsfafsad",id);
            CircleAllData circleAllData=circleAdapter.getList().get(addCommonPosition);
            ArrayList<CircleCommentsData>list =circleAllData.getComments();
            // A post with no comment list gets a new one attached, so the adapter has a list to
            // show the new comment in.
            if (ListUtil.isEmpty(list)) {
                list = new ArrayList<>();
                addItemAll.setId(id);
                list.add(addItemAll);
                circleAllData.setComments(list);
            } else {
                addItemAll.setId(id);
                list.add(addItemAll);
            }
            circleAdapter.notifyDataSetChanged();
            // Clears the input after a successful send and hides the keyboard; the box itself
            // stays until the keyboard listener closes it.
            editText.setText("");
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        } else if ("COMMENTS_CIRCLE_DELETE".equals(tag)) {

        } else if ("CIRCLE_DELETE".equals(tag)) {

        } else if ("CIRCLE_ZAN".equals(tag)) {

        } else if ("CIRCLE_COUNT".equals(tag)) {
           // "0" hides the notice; any other value such as "3" is shown as that count followed by
           // the "new messages" text.
           String num= ((CircleCountResult)result).getData().getNum();
            if (num.equals("0")){
                tvInfo.setVisibility(View.GONE);
            }else{
                tvInfo.setText(num+"条最新消息");
                tvInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a failed page above 1 is rolled back; a failed first-page load leaves page at 1.
        if ("CIRCLE_ALL_LIST".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
    @BindView(R.id.circleEt)
    EditText editText;
    /**
     * Sends the typed text with the CommentConfig stored when the box was opened, which tells the
     * presenter whether this is a new comment or a reply.
     */
    @OnClick(R.id.btn_more)
    void doSentCircle() {


        // Only an exactly empty string is rejected; whitespace-only text is sent.
        if (editText.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "说点什么吧");
            return;
        }
        presenter.addComment(editText.getText().toString(), commentConfig);
    }
    @OnClick(R.id.tv_more)
    void doSent() {
        startActivity(new Intent(mContext, CircleReleaseActivity.class));
    }

    private CommentConfig commentConfig;

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // The hide paths pass null, which clears the stored config, so the layout listener stops
        // scrolling the list toward a post.
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);
        // Measures the chosen post and comment before the keyboard shows, so the values are ready
        // when the layout listener computes the scroll offset.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    /**
     * These sizes are written by the layout listener and by
     * measureCircleItemHighAndCommentItemOffset, and read by getListviewOffset.
     */
    private int screenHeight;//屏幕高度
    private int editTextBodyHeight;//回复框默认高度
    private int currentKeyboardH;//当前键盘高度
    private int selectCircleItemH;//当前选择的动态条目的高度
    private int selectCommentItemOffset;//当前选择的评论距所属动态底部的距离


    /**
     * On every global layout this works out the keyboard height from the visible window frame. It
     * hides the comment box when the keyboard closes, and otherwise scrolls the selected post into
     * place above the box.
     */
    private void setViewTreeObserver() {
        final ViewTreeObserver swipeRefreshLayoutVTO = refreshLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                refreshLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = 0;//沉浸式状态栏，状态栏高度按0计算
                int screenH = refreshLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // Keyboard height is root height minus visible height; for example, screenH 1920
                // with r.bottom 1100 and top 0 gives 820.
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d(TAG, "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // Any height under 150 pixels is taken as a closed keyboard, so the comment box is
                // hidden too.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // The +1 skips the header row, so the post's adapter position lines up with
                    // the RecyclerView position.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * @return status bar height in pixels, or 0 if the resource is missing
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 偏移的原理就是 当前选择评论上方的距离或者是当前选择的评论的距离＋当前键盘的距离＋被选择评论的高度 - 总高度
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return 0;
        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headerview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight + ScreenUtil.dip2px(mContext, 100);
        // For a reply, the post moves down further by the distance of the selected comment from
        // the post's bottom, so that the comment, not the post's end, sits above the box.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }


    /**
     * 测量偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;

        // The child index is the adapter position minus the first visible position; for example,
        // post 4 with first visible 3 gives child 4 + 1 - 3 = 2.
        int start = layoutManager.findFirstVisibleItemPosition();
        // +1 skips the header view
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - start);

        // When the post is off-screen, the child is null and selectCircleItemH keeps its previous
        // value.
        if (null != selectCircleItem) {
            selectCircleItemH = selectCircleItem.getHeight();

        }


        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    // Walks up from the comment view to the post view, adding at each level the
                    // gap below the child inside its parent (parent height minus child bottom).
                    // Example: gaps of 40 and 60 give an offset of 100.
                    View parentView = selectCommentItem;
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }

                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key acts once. While the comment box is open, Back
        // closes the box instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE, null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void update2loadData(int loadType, List<CircleAllData> datas) {

    }

    @Override
    public void update2DeleteCircle(final String  circleId) {

        // Nothing changes until the dialog is confirmed. The post is then removed from the local
        // list first, and its deletion is requested from the server afterwards.
        CircleDeleteDialog dialog = new CircleDeleteDialog(mContext);
        dialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
            @Override
            public void onDelete() {
                List<CircleAllData> list= circleAdapter.getList();
                for (int i=0;i<list.size();i++){
                    if (circleId.equals(list.get(i).getId())){
                        list.remove(i);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
                iCircle.deleteCircle(circleId);
            }
        });
        dialog.showDialog(rlMain);
    }

    @Override
    public void update2AddFavorite(int circlePosition, String circleId, CircleZanData circleZanData) {
        LogUtil.e("dsafasf", circleId + "--");
        // A null like means there is nothing to add. Otherwise it is appended to the post's
        // thumbs-up list at once, and the like state is requested again by the post id.
        if (circleZanData != null) {
            CircleAllData circleAllData=circleAdapter.getList().get(circlePosition);
            List<CircleZanData>circleZans=circleAllData.getThumbsup();
            circleZans.add(circleZanData);
            circleAdapter.notifyDataSetChanged();
            iCircle.getZanOrNot(circleId);
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String userId, String circleId) {
        CircleAllData circleAllData=circleAdapter.getList().get(circlePosition);
        List<CircleZanData>circleZans=circleAllData.getThumbsup();
        // Removes only the first like by this user, then refreshes the list and the like state and
        // stops.
        for(int i=0;i<circleZans.size();i++){
            if (userId.equals(circleZans.get(i).getUser_id())) {
                circleZans.remove(i);
                circleAdapter.notifyDataSetChanged();
                iCircle.getZanOrNot(circleId);
                return;
            }
        }

    }

    /**
     * The pending comment and its post position, held from update2AddComment until the
     * COMMENTS_CIRCLE success adds the comment to the list.
     */
    CircleCommentsData addItemAll;
    int addCommonPosition;
    @Override
    public void update2AddComment(int position, CircleCommentsData commentsData) {
        addItemAll=commentsData;
        addCommonPosition=position;
        LogUtil.e("fdasfasf",commentsData.getId()+"--"+commentsData.getContent());
        // Fills in the author locally so the comment is shown with the user's name once it is
        // added after the server reply.
        commentsData.setUser_id(SPUser.getMember_id(mContext));
        commentsData.setUser_nickname(SPUser.getNickName(mContext));
        iCircle.commentCircle(commentsData.getId(),commentsData.getContent(),commentsData.getNotice_id());
    }

    @Override
    public void update2DeleteComment(int position, String commentId) {
        // The server delete is requested first, and the local list is then updated at once without
        // waiting for the result.
        iCircle.commentCircleDelete(commentId);
        CircleAllData circleAllData=circleAdapter.getList().get(position);
        List<CircleCommentsData>comments= circleAllData.getComments();
        for(int i=0;i<comments.size();i++){
            if (commentId.equals(comments.get(i).getId())) {
                comments.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void onEvent(PostEvent event) {
        // Reloads from page 1, so the CIRCLE_ALL_LIST result replaces the list instead of adding
        // to it.
        page=1;
        iCircle.getCircleAllList(""+page);
    }
}
