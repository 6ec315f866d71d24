/*
 * Builds the profile screen: it inflates the layout, binds its views with ButterKnife and turns
 * taps on its rows into screen launches. A collapsing header reacts to two inputs: scrolling the
 * content fades in the toolbar bar and background, and pulling the refresh header shifts the
 * blurred background and fades the toolbar out. Both listeners write and read the shared fields
 * mScrollY and mOffset, so the background offset always combines the latest scroll and pull
 * values. Name, ID and avatars are read from SPUser, so the displayed data comes from local
 * preferences rather than a network call.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexDialog;
import com.talrevex.xuanhelp.view.ui.chat.activity.ScanActivity;
import com.talrevex.xuanhelp.view.ui.common.AddessListActivity;
import com.talrevex.xuanhelp.view.ui.common.SettingActivity;
import com.talrevex.xuanhelp.view.ui.common.UserInfoUpdateActivity;
import com.talrevex.xuanhelp.view.ui.mine.AccountBalanceActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyActivityActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyCertifyActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyFavActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyGiftActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyLoverWalletActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyQRCodeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTransactionRecordActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyVoteActivity;
import com.talrevex.xuanhelp.view.ui.order.MyOrderActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingRealNameActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyRealNameSuccActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreCreateActivity;
import com.talrevex.xuanhelp.view.ui.shopping.mystore.MyStoreActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class MineFragment extends Fragment {

    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.toolbar_avatar)
    SimpleDraweeView toolbarAvatar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_vote)
    RelativeLayout rlVote;
    @BindView(R.id.rl_talrevex_share)
    RelativeLayout rlTalrevexShare;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_account_balance)
    RelativeLayout llAccountBalance;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xuan_id)
    TextView tvXuanId;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.cv_view_02)
    LinearLayout cvView02;
    @BindView(R.id.cv_view_03)
    CardView cvView03;
    @BindView(R.id.ll_money_left)
    LinearLayout llMoneyLeft;
    @BindView(R.id.ll_lover_wallet)
    LinearLayout llLoverWallet;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.ll_story)
    LinearLayout llStory;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.parallax)
    SimpleDraweeView parallax;
    @BindView(R.id.iv_alert_msg)
    ImageView ivAlertMsg;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_real_name)
    RelativeLayout rlRealName;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_my_gift)
    RelativeLayout rlMyGift;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.rl_main)
    FrameLayout rlMain;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before onViewCreated, which reads toolbar, scrollView and the other
        // bound fields right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Scroll distance clamped to the 80dp threshold; written by the scroll listener and read by
     * the refresh listener to place the background.
     */
    private int mScrollY = 0;
    /**
     * Half the current pull-down offset of the refresh header; written by the refresh listener and
     * read by the scroll listener, so each keeps the other's contribution.
     */
    private int mOffset = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化状态栏
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getActivity(), toolbar);
        //设置透明度动画
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Previous clamped or raw scroll position; gates whether the next event updates the
            // header.
            private int lastScrollY = 0;
            // Pixel distance over which the fade runs; at a density of 2 this is 160px.
            private int threshold = ScreenUtil.dip2px(getActivity(), 80);
            // Masking to the low 24 bits drops the color's own alpha so a computed alpha byte can
            // be OR'd in above it.
            private int color = ContextCompat.getColor(getContext().getApplicationContext(), R.color.colorPrimaryXuan) & 0xffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates only while the previous position was below the threshold; once it
                // reached the threshold, the next event just records the new position, so
                // scrolling back up updates the header one event later.
                if (lastScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    mScrollY = scrollY > threshold ? threshold : scrollY;
                    // Worked example with threshold 160: a scroll of 80 gives alpha 0.5, and 200
                    // is clamped to 160, giving 1.
                    buttonBarLayout.setAlpha(1f * mScrollY / threshold);
                    // Alpha byte is 255 * 80 / 160 = 127 for the same example, shifted into the
                    // top byte above the RGB color.
                    toolbar.setBackgroundColor(((255 * mScrollY / threshold) << 24) | color);
                    // Background moves up as content scrolls and down by half the pull, so both
                    // inputs stay in one position.
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                // Stores the clamped value when the branch ran and the raw value otherwise, which
                // is what lets the check above pass again after scrolling back.
                lastScrollY = scrollY;
            }
        });
        // Starting state matches a scroll of 0, since the listener does not fire until the user
        // scrolls.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        tvXuanId.setText("炫炫号：" + SPUser.getXuanId(getActivity()));
        //设置刷新数据
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after a 2000 ms delay; nothing is reloaded in this
                // handler.
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Halving makes the background follow the finger at half speed, e.g. a 120px pull
                // moves it 60px.
                mOffset = offset / 2;
                parallax.setTranslationY(mOffset - mScrollY);
                // Toolbar fades as the pull grows: percent 0.5 gives 0.5, and any pull at or past
                // full header height (percent 1 or more) hides it.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //设置头像和昵称
        WWImageUtil.setImageBlur(parallax, SPUser.getAvatar(getActivity()));
        tvName.setText(SPUser.getNickName(getActivity()));
        title.setText(SPUser.getNickName(getActivity()));
        toolbarAvatar.setImageURI(UriUtil.getImage(SPUser.getAvatar(getActivity())));
        sdvPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(getActivity())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings so the fragment holds no views after its view hierarchy is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_qrcode)
    void qrcode() {
        startActivity(new Intent(getActivity(), MyQRCodeActivity.class));
    }

    @OnClick(R.id.ll_fav)
    void doFav() {
        startActivity(new Intent(getActivity(), MyFavActivity.class));
    }

    @OnClick(R.id.iv_alert_msg)
    void doAlertMsg() {
        // Launched for a result with request code 111; no onActivityResult handler is shown here.
        startActivityForResult(new Intent(getActivity(), ScanActivity.class), 111);
    }

    @OnClick(R.id.rl_setting)
    void doSet() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.rl_user_info)
    void doUserInfo() {
        startActivity(new Intent(getActivity(), UserInfoUpdateActivity.class));
    }

    @OnClick(R.id.ll_account_balance)
    void doBalance() {
        startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
    }

    @OnClick(R.id.ll_task)
    void doTask() {
        startActivity(new Intent(getActivity(), MyTaskActivity.class));
    }

    @OnClick(R.id.ll_lover_wallet)
    void doValltet() {
        startActivity(new Intent(getActivity(), MyLoverWalletActivity.class));
    }

    @OnClick(R.id.ll_money_left)
    void doLeft() {
        startActivity(new Intent(getActivity(), MyTransactionRecordActivity.class));
    }

    @OnClick(R.id.ll_activity)
    void doActivity() {
        startActivity(new Intent(getActivity(), MyActivityActivity.class));
    }

    @OnClick(R.id.rl_vote)
    void doVote() {
        startActivity(new Intent(getActivity(), MyVoteActivity.class));
    }

    @OnClick(R.id.rl_custem_service)
    void doCustom() {
        // Opens a private chat through RongIM with the fixed target ID and display title given
        // here.
        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, "20010", "客服");
    }

    @OnClick(R.id.ll_address)
    void doAddress() {
        startActivity(new Intent(getActivity(), AddessListActivity.class));
    }

    @OnClick(R.id.rl_my_gift)
    void doGift() {
        startActivity(new Intent(getActivity(), MyGiftActivity.class));
    }

    @OnClick(R.id.rl_certify)
    void doCertify() {
        startActivity(new Intent(getActivity(), MyCertifyActivity.class));
    }

    @OnClick(R.id.rl_order)
    void doNew() {
        startActivity(new Intent(getActivity(), MyOrderActivity.class));
    }

    @OnClick(R.id.rl_real_name)
    void doRealName() {
        // Picks the destination from the stored real-name flag: "1" opens the success screen, any
        // other value opens the real-name form.
        startActivity(new Intent(getActivity(), SPUser.getRealName(getActivity()).equals("1")
                ? MyRealNameSuccActivity.class : ShoppingRealNameActivity.class));
    }

    @OnClick(R.id.rl_talrevex_share)
    void doTalrevexShare() {
        // Share text with an empty second argument, shown in a dialog anchored to the root frame
        // rlMain.
        ShareInfo shareInfo = new ShareInfo("精彩生活就在此，快来行动吧，我在炫炫互助，等你来。", "");
        new ShareTalrevexDialog(getActivity()).showDialog(rlMain, shareInfo);
    }

    @OnClick(R.id.ll_story)
    void doStory() {
        // Real-name verification comes first: without flag "1" the user goes to the real-name form
        // instead of any store screen.
        if (SPUser.getRealName(getActivity()).equals("1")) {
            // For verified users the shop flag decides: "0" opens store creation, any other value
            // opens the existing store.
            if (SPUser.getShop(getActivity()).equals("0")) {
                startActivity(new Intent(getActivity(), ShoppingStoreCreateActivity.class));

            } else {
                startActivity(new Intent(getActivity(), MyStoreActivity.class));
            }
        } else {
            startActivity(new Intent(getActivity(), ShoppingRealNameActivity.class));

        }
    }
}
