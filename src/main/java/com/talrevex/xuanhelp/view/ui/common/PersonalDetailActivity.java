/*
 * Shows one user's profile, keyed by an IM id taken from the launching intent. A RecyclerView
 * carries that user's moments, with a header inflated in setHeader for avatar, names, mood, store
 * and verification links. onCreate wires pull-to-refresh, paging and a scroll listener that fades
 * the toolbar in, then requests page 1 through iimRongCould. Answers arrive in onActionSucc and
 * onActionFail. A page 1 answer fills the header and the shared fields (isFriend, shop, mood,
 * remark values) that the click handlers read later. Buttons start a voice call or friend request,
 * a private chat, or a details screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.model.im.FriendDetailResult;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.adapter.CirclePersonalApdater;
import com.talrevex.xuanhelp.view.dialog.AddFriendDialog;
import com.talrevex.xuanhelp.view.ui.community.TaskPersonalListActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreDetailActivity;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.test_activity_personal_detail)
public class PersonalDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_circle)
    RecyclerView rlCircle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.btn_sent_msg)
    Button btnSentMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_avatar)
    SimpleDraweeView toolbarAvatar;


    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * These header views are not bound by ButterKnife; setHeader assigns them from the inflated
     * header, so they stay null until it runs.
     */
    TextView tvXuanId, tvMood, tvRealName, tvStore, tvMoodMore;

    WBaseRecyclerAdapter<CircleAllData> wBaseRecyclerAdapter;

    /**
     * mScrollY holds the scroll distance clamped to the range 0 to the fade height h.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    SimpleDraweeView sdvPic, sdvbg;
    CirclePersonalApdater circleAdapter;
    IIMRongCould iimRongCould;
    TextView tvName;
    /**
     * The fields from here to realName come from the intent or the page 1 answer; click handlers
     * read them at click time, so before that answer most are null.
     */
    String imId;//对方id
    String pic;//头像
    String name;//名字
    String userId;
    /**
     * isFriend holds the string "true" for friends; a null value doubles as the "page 1 not
     * received yet" test in doApply and onLoadMore.
     */
    String isFriend;
    /**
     * A shop value of "0" means the user has no store; any other value is passed on as the store
     * id.
     */
    String shop;
    String remark_name;
    String remark_company;
    String remark_tel;
    String mood;
    String realName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iimRongCould = mController.getIimRongCould(mContext, this);
        // If the id equals the logged-in member id, the profile is the user's own, and the card
        // holding the call and message buttons is hidden.
        imId = getIntent().getStringExtra("classify_id");
        if (imId.equals(SPUser.getMember_id(mContext))) {
            cvView.setVisibility(View.GONE);
        } else {
            cvView.setVisibility(View.VISIBLE);
        }
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header after two seconds whether or not the
                // answer has arrived.
                refreshLayout.finishRefresh(2000);
                // Resetting to page 1 makes onActionSucc refill the header and replace the list
                // rather than append to it.
                page = 1;
                iimRongCould.getIMFriendDetail(imId, String.valueOf(page));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Load-more waits until the page 1 response has filled the header.
                if (isFriend == null) {
                    return;
                }
                // The page advances before the request; onActionFail steps it back if this load
                // fails.
                page++;
                iimRongCould.getIMFriendDetail(imId, String.valueOf(page));
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, final int extendHeight) {
                mOffset = offset / 2;
                // The toolbar fades as the header is pulled: at percent 0.4 the alpha is 0.6, and
                // past full extension min clamps it to 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        // The adapter must exist before setHeader, because setHeader hands the header to it
        // through setHeaderView.
        circleAdapter = new CirclePersonalApdater(mContext);
        rlCircle.setLayoutManager(new LinearLayoutManager(mContext));
        rlCircle.setAdapter(circleAdapter);
        setHeader(rlCircle);


        rlCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollY = 0;
            // h is the fade distance, 49dp converted to pixels.
            private int h = DensityUtil.dp2px(49);
            // The mask drops the alpha byte and keeps only RGB, so onScrolled can supply its own
            // alpha.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryXuan) & 0x00ffffff;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /** 在滑动过程中判断滑动距离是否超过 header中 toolbar 的高度，如果超过，则修改透明度 **/
                LogUtil.e("fdasfdasfas", getDistance() + "-");
                if (lastScrollY < h) {
                    // The distance is clamped at h, so the bar's alpha runs from 0 to 1 over the
                    // first h pixels of scroll.
                    mScrollY = getDistance() > h ? h : getDistance();
                    buttonBarLayout.setAlpha(1f * mScrollY / h);
                    // Worked example: with h at 147 px and mScrollY at 73, 255*73/147 is 126 in
                    // integer math; that byte moves to bits 24-31 and is OR'ed with the RGB. At
                    // mScrollY equal to h, the alpha reaches 255, fully opaque.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                }

            }
        });
        // Both start fully transparent, matching a scroll offset of 0 before any scroll event
        // fires.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(0);

        // The request is sent after setHeader, so the header views exist when the answer fills
        // them.
        page = 1;
        iimRongCould.getIMFriendDetail(imId, String.valueOf(page));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * page is the 1-based page number sent as a string; the refresh listeners and the result
     * handlers share it.
     */
    int page = 1;

    /**
     * Estimates the scroll offset as (first visible position + 1) * its height - its decorated
     * bottom, treating every item above as that tall. For example, position 0, height 600 and
     * bottom 450 give 150; position 2, height 300 and bottom 100 give 800.
     */
    private int getDistance() {


        LinearLayoutManager layoutManager = (LinearLayoutManager) rlCircle.getLayoutManager();
        View firstVisibleChild = rlCircle.getChildAt(0);
        int itemHeight = firstVisibleChild.getHeight();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int itemTop = layoutManager.getDecoratedBottom(firstVisibleChild);
        return (firstItemPosition + 1) * itemHeight - itemTop;


    }

    private void initAdapter() {
        // Row binding shows the send month and day and the first picture, hiding the image when
        // there are no pictures.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<CircleAllData>(mContext, new ArrayList<CircleAllData>(), R.layout.item_circle_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<CircleAllData> datas, int position) {
                super.convert(holder, datas, position);
                CircleAllData data = datas.get(position);
                ArrayList<String> pictures = datas.get(position).getPictures();
                String tiem_month = datas.get(position).getSend_time().getMonth();
                String tiem_day = datas.get(position).getSend_time().getDay();
                String content = datas.get(position).getContent();
                final SimpleDraweeView sdv_pic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tv_month = (TextView) holder.getView(R.id.tv_month);
                TextView tv_day = (TextView) holder.getView(R.id.tv_day);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                LinearLayout ll_item_main = (LinearLayout) holder.getView(R.id.ll_item_main);
                tv_month.setText(tiem_month);
                tv_day.setText(tiem_day);
                if (!ListUtil.isEmpty(pictures)) {
                    sdv_pic.setVisibility(View.VISIBLE);
                    sdv_pic.setImageURI(UriUtil.getImage(pictures.get(0)));
                } else {
                    sdv_pic.setVisibility(View.GONE);
                }
                // Text content wins; with no text but some pictures, the row shows the picture
                // count, such as 共3张 for three, in gray.
                if (!TextUtils.isEmpty(content)) {
                    tv_content.setText(content);
                    tv_content.setVisibility(View.VISIBLE);
                } else if (!ListUtil.isEmpty(pictures)) {
                    tv_content.setText("共" + pictures.size() + "张");
                    tv_content.setTextColor(getResources().getColor(R.color.gray_sliver));
                    tv_content.setVisibility(View.VISIBLE);
                }


            }
        };
    }

    /**
     * 语音电话
     */
    @OnClick(R.id.btn_apply)
    void doApply() {
        // Taps are ignored until the page 1 answer has set isFriend.
        if (isFriend == null) {
            return;
        }
        // Friends get a direct audio call to imId; anyone else gets a dialog to send a friend
        // request.
        if (isFriend.equals("true")) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(imId);
            RongCallKit.startSingleCall(mContext, imId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        } else {
            AddFriendDialog addFriendDialog = new AddFriendDialog(mContext);
            addFriendDialog.setCartDeleteListener(new AddFriendDialog.OnCartDeleteListener() {
                @Override
                public void onDelete(String string) {

                    // The dialog's text goes with the friend request; the reply comes back to
                    // onActionSucc as IM_FRIEND_APPLY and is shown as a toast.
                    iimRongCould.getIMFriendApply(imId, string);
                }
            });
            addFriendDialog.showDialog(rlMain);
        }
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Answers are told apart by their action string; IM_FRIEND_DETAIL_BY_ID carries both the
        // profile and one page of moments.
        if ("IM_FRIEND_DETAIL_BY_ID".equals(action)) {
            FriendData data = ((FriendDetailResult) result).getData();
            // Only the page 1 answer fills the header and the shared fields; later pages only add
            // moments.
            if (page == 1) {
                pic = data.getHeadimg();
                name = data.getNickname();
                userId = data.getUser_id();
                isFriend = data.getIsFriend();
                String id = data.getId();
                mood = data.getMood();

                toolbarAvatar.setImageURI(UriUtil.getImage(pic));
                remark_name = data.getRemarks_name();
                remark_company = data.getRemarks_company();
                remark_tel = data.getRemarks_telephone();
                tvXuanId.setText("炫炫号：" + id);
                // A non-empty remark name takes the place of the nickname in both the toolbar
                // title and the header.
                if (TextUtils.isEmpty(remark_name)) {
                    title.setText(name);
                    tvName.setText(name);
                } else {
                    title.setText(remark_name);
                    tvName.setText(remark_name);
                }
                realName = data.getState();
                shop = data.getShop();
                if (realName.equals("0")) {
                    tvRealName.setVisibility(View.VISIBLE);
                } else {
                    tvRealName.setVisibility(View.VISIBLE);
                }
                // shop "0" hides the store link; the tvStore click handler checks the same value.
                if (shop.equals("0")) {
                    tvStore.setVisibility(View.GONE);
                } else {
                    tvStore.setVisibility(View.VISIBLE);
                }
                if (mood != null) {
                    tvMood.setText(mood);
                } else {
                    tvMood.setText("这个人很懒，什么也没留下...");
                }

                // The listener reads mood when clicked, so it opens the signature screen with the
                // latest mood text or shows the fallback toast.
                tvMoodMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mood != null){
                            Intent intent = new Intent(mContext, PersonalSignActivity.class);
                            intent.putExtra("classify_id", mood);
                            startActivity(intent);
                        }else {
                            ToastUtil.shortToast(mContext, "这个人很懒，什么也没留下...");
                        }


                    }
                });
                sdvPic.setImageURI(UriUtil.getImage(pic));

                // The header background is a blurred copy of the avatar.
                WWImageUtil.setImageBlur(sdvbg,pic);


                // The more-info link shows only for friends, and stays hidden on the user's own
                // profile.
                if (isFriend.equals("true")) {
                    btnApply.setText("语音通话");
                    tvMore.setVisibility(View.VISIBLE);
                    if (imId.equals(SPUser.getMember_id(mContext))) {
                        tvMore.setVisibility(View.GONE);
                    }


                } else {
                    tvMore.setVisibility(View.GONE);
                }
            }
            // Each moment is stamped with the owner's id, nickname and avatar from the page 1
            // fields, so the rows can show the author.
            ArrayList<CircleAllData> list = data.getMoments();
            for (CircleAllData circleAllData : list) {
                circleAllData.setUser_id(userId);
                circleAllData.setUser_nickname(name);
                circleAllData.setUser_headimg(pic);
            }


            // A non-empty page replaces the list on page 1 and is appended on later pages; an
            // empty page shows a toast and switches off further load-more.
            if (!ListUtil.isEmpty(list)) {
                if (page == 1) {
                    circleAdapter.setList(list);
                } else {
                    circleAdapter.addDatas(list);
                }

            } else {
                Toast.makeText(getApplication(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if ("IM_FRIEND_APPLY".equals(action)) {
            ToastUtil.shortToast(mContext, result.getMsg());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        // If a load-more fails, the page steps back. Example: load-more raised page to 3 and
        // failed, so it returns to 2 and the next load-more asks for 3 again. A failure on page 1
        // leaves page at 1.
        if ("IM_FRIEND_DETAIL_BY_ID".equals(result.getAction()) && page > 1) {
            page--;
        }
        // Any loading indicator is hidden after a failure.
        LoadingUtil.hide();

    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_more)
    void doMore() {
        // The details screen receives the id and the remark name, company and phone from the page
        // 1 answer, under these extra keys.
        Intent intent = new Intent(mContext, PersonalMoreActivity.class);
        intent.putExtra("classify_id", imId);
        intent.putExtra("classify_name", remark_name);
        intent.putExtra("company", remark_company);
        intent.putExtra("tel", remark_tel);
        startActivity(intent);
    }

    @OnClick(R.id.btn_sent_msg)
    void doMsg() {
        // Opens a private chat with imId, titled with the nickname rather than the remark name.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, imId, name);

    }


    private void setHeader(RecyclerView recyclerView) {

        // The RecyclerView is passed as parent so layout params resolve, but attach is false
        // because the adapter places the header itself.
        final View header = LayoutInflater.from(mContext).inflate(R.layout.personal_detail, recyclerView, false);

        tvXuanId = header.findViewById(R.id.tv_xuan_id);
        sdvPic = header.findViewById(R.id.sdv_pic);
        sdvbg = header.findViewById(R.id.parallax);
        tvName = header.findViewById(R.id.tv_name);
        tvMoodMore = header.findViewById(R.id.tv_mood_more);
        circleAdapter.setHeaderView(header);

        tvMood = header.findViewById(R.id.tv_mood);
        tvStore = header.findViewById(R.id.tv_store);
        tvRealName = header.findViewById(R.id.tv_real_name);

        tvRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The verification link opens this user's task list whatever the state value.
                Intent intent = new Intent(mContext, TaskPersonalListActivity.class);
                intent.putExtra("classify_id", imId);
                startActivity(intent);
            }
        });
        tvStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when the user has no store.
                if (shop.equals("0")) {
                    return;
                }

                Intent intent = new Intent(mContext, ShoppingStoreDetailActivity.class);
                intent.putExtra("classify_id", shop);
                startActivity(intent);
            }
        });



        sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image pager gets a one-item list, starts at index 0 and is sized from the
                // avatar view's measured size.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(pic);
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(mContext, urls, 0, imageSize);
            }
        });
    }


}
