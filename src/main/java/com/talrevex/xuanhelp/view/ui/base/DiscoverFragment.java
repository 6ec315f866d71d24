/*
 * Discovery tab: pads the toolbar for the status bar, puts a count badge on the moments row, and
 * opens one screen per entry. The badge number comes from the host activity through DataContents
 * and is refreshed on every resume and every time the tab is shown again. onViewCreated needs
 * toolbar and llCircleList already set when it runs.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.DataContents;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignListActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonNearByActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleAllListActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyLoverWalletActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingMainActivity;
import com.talrevex.xuanhelp.view.ui.test.TestNavActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMainActivity;

import q.rorbin.badgeview.QBadgeView;

/*
发现页面：朋友圈、商城、活动、投票、附近的人、情侣钱包
 */
@WLayout(layoutId = R.layout.fragment_discover)
public class DiscoverFragment extends BaseFragment {

    Toolbar toolbar;
    RelativeLayout rlTest;
    LinearLayout llCircleList;
    LinearLayout llShopping;
    LinearLayout llCampaign;
    LinearLayout llVote;
    LinearLayout llNearBy;
    LinearLayout llGame;
    LinearLayout llLoverWallet;

    /**
     * Shows on the moments row the count of new moments that the host activity keeps.
     */
    QBadgeView qBadgeView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setPaddingSmart(getContext(), toolbar);
        // A new badge is made for each created view and attached to the moments row, so it follows
        // that row's layout.
        qBadgeView = new QBadgeView(getActivity());
        qBadgeView.bindTarget(llCircleList);
    }

    @Override
    public void onResume() {
        super.onResume();
        showCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment switched by show/hide gets no onResume, so this branch is what refreshes
            // the badge on a tab switch.
            showCount();
        }
    }

    private void showCount() {
        // Does nothing before onViewCreated has made the badge, or when the host does not
        // implement DataContents.
        if (qBadgeView != null && getActivity() instanceof DataContents) {
            // getCount must hold a decimal integer, e.g. "3" shows 3; any other text throws
            // NumberFormatException.
            qBadgeView.setBadgeNumber(Integer.parseInt(((DataContents) getActivity()).getCount()));
        }
    }

    /**
     * Each entry method starts its screen with a plain explicit intent carrying no extras.
     */
    void test() {
        startActivity(new Intent(getActivity(), TestNavActivity.class));
    }

    void doCircle() {
        startActivity(new Intent(getActivity(), CircleAllListActivity.class));
    }

    void doShopping() {
        startActivity(new Intent(getActivity(), ShoppingMainActivity.class));
    }

    void doCampaign() {
        startActivity(new Intent(getActivity(), CampaignListActivity.class));
    }

    void doVote() {
        startActivity(new Intent(getActivity(), VoteMainActivity.class));
    }

    void doNearBy() {
        startActivity(new Intent(getActivity(), PersonNearByActivity.class));
    }

    /**
     * 游戏：暂无页面
     */
    void doGame() {
    }

    void doValltet() {
        startActivity(new Intent(getActivity(), MyLoverWalletActivity.class));
    }
}
