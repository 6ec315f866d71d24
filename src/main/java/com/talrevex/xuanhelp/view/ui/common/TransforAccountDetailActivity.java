/*
 * Shows the detail of one transfer, found by the id passed in the "classify_id" intent extra.
 * onCreate requests the check. Its TRANSFOR_ACCOUNT_CHECK reply fills the amount, status image,
 * status text and times. The layout follows one of four states, given by whether the current user
 * may act (isshow) and whether the money is still unclaimed (state). Confirming sends a receive
 * request, and its TRANSFOR_ACCOUNT_RECEIVE reply triggers the check again, so the screen redraws
 * from fresh data.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.TransforAccountResult;
import com.talrevex.xuanhelp.model.common.entity.TransforAccountData;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.activity_transfor_account_detail)
public class TransforAccountDetailActivity extends BaseActivity {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_return_2)
    TextView tvReturn2;
    ICommon iCommon;
    /**
     * Read once in onCreate and reused for both the check and the receive request. If the extra is
     * absent it is null and is passed on unchanged.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        iCommon = mController.getiCommen(mContext, this);
        // The views are filled only when this reply arrives; until then they show the layout's
        // defaults.
        iCommon.checkTranskforaccount(id);
    }

    /**
     * iv_back has no field here; it is bound only for this click.
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    void doConfirm() {
        // Does not touch the views itself. The new state appears only after the
        // TRANSFOR_ACCOUNT_RECEIVE success triggers a fresh check.
        iCommon.receiveMoneyTransforAccount(id);
    }

    @Override
    public void onActionSucc(Result mResult) {
        super.onActionSucc(mResult);
        String action = mResult.getAction();
        if ("TRANSFOR_ACCOUNT_CHECK".equals(action)) {
            // The cast assumes every TRANSFOR_ACCOUNT_CHECK reply is a TransforAccountResult.
            TransforAccountData data = ((TransforAccountResult) mResult).getData();
            String isshow = data.getIsshow();// show  me 操作
            String state = data.getState();//true 待收款 false 已收款
            String create_time = data.getCreate_time();
            String update_time = data.getUpdate_time();
            String amount = data.getAmount();
            // The amount string is shown unformatted after the yuan sign, so "12.50" displays as
            // "¥12.50".
            tvPrice.setText("¥" + amount);
            // isshow and state must be non-null, since equals is called on them. Any value other
            // than "true" counts as false. For example, isshow "true" with state "false" takes the
            // received branch: the confirm button is hidden and the update time is shown.
            if (isshow.equals("true")) {
                // Shown here but hidden again in the received branch, so the button ends up
                // visible only when both isshow and state are "true".
                tvConfirm.setVisibility(View.VISIBLE);
                if (state.equals("true")) {//待收款
                    ivBg.setImageResource(R.mipmap.icon_account_time);
                    tvStatus.setText("待确认收款");
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvReturn.setVisibility(View.GONE);
                    tvReturn2.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the line's space in the layout, whereas GONE on the
                    // neighbouring views removes it.
                    tvTimeEnd.setVisibility(View.INVISIBLE);
                } else {//已收款
                    ivBg.setImageResource(R.mipmap.icon_account_right);
                    tvStatus.setText("已收款");
                    tvReturn.setVisibility(View.GONE);
                    tvReturn.setText("已存入对方钱包中");
                    tvReturn2.setVisibility(View.GONE);
                    tvTimeEnd.setVisibility(View.VISIBLE);
                    tvTimeEnd.setText("收款时间：" + update_time);
                    tvConfirm.setVisibility(View.GONE);
                }
            } else {//对方操作
                // When the other party is the one to act, the confirm button is always hidden and
                // tvReturn is shown instead.
                tvConfirm.setVisibility(View.GONE);
                if (state.equals("true")) {//待收款
                    ivBg.setImageResource(R.mipmap.icon_account_time);
                    tvStatus.setText("待炫炫用户确认收款");
                    tvReturn.setVisibility(View.VISIBLE);
                    tvReturn2.setVisibility(View.GONE);
                    tvTimeEnd.setVisibility(View.INVISIBLE);
                } else {//已收款
                    ivBg.setImageResource(R.mipmap.icon_account_right);
                    tvStatus.setText("炫炫用户 已收款");
                    tvReturn.setVisibility(View.VISIBLE);
                    tvReturn.setText("已存入对方钱包中");
                    tvReturn2.setVisibility(View.GONE);
                    tvTimeEnd.setVisibility(View.VISIBLE);
                    tvTimeEnd.setText("收款时间：" + update_time);
                }
            }
            // Set in all four states, after the branch.
            tvStart.setText("转账时间：" + create_time);
        } else if ("TRANSFOR_ACCOUNT_RECEIVE".equals(action)) {
            // Fetches the record again so the screen switches to the received layout with the new
            // update time.
            iCommon.checkTranskforaccount(id);
        }
    }
}
