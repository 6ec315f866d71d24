/*
 * Shows one after-sale request, reloaded by id on every resume, and maps its status code to a
 * label and to the visibility of the accept and refuse buttons. Accepting sends a reply. When that
 * reply succeeds, the detail is fetched again, so the shown status always comes from the server.
 * Refusing opens RefuseReasonActivity. The replyId taken from the detail result is the shared
 * state that both buttons depend on.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.CheckApplyAfterData;
import com.talrevex.xuanhelp.model.CheckApplyAfterResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.custom.TitleView;

@WLayout(layoutId = R.layout.activity_pregress_check)
public class ProgressCheckActivity extends BaseActivity {
    @BindView(R.id.tv_view)
    TitleView tvView;
    @BindView(R.id.tv_refund_state)
    TextView tvRefundState;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_refund_way)
    TextView tvRefundWay;
    @BindView(R.id.tv_delivery_return)
    TextView tvDeliveryReturn;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    IOrder iOrder;
    /**
     * Only checked for null: when the "classify_name" extra is present, a pending request shows
     * the accept and refuse buttons. Its value is never read.
     */
    String store;
    String id;
    /**
     * Taken from the last detail result; it is null until the first APPLY_AFTER_DETAIL result
     * arrives.
     */
    String replyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = getIntent().getStringExtra("classify_name");
        id = getIntent().getStringExtra("classify_id");
        iOrder = mController.getIOrder(mContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so returning from RefuseReasonActivity shows the updated status.
        iOrder.checkApplyAfterDetail(id);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("APPLY_AFTER_DETAIL".equals(action)) {
            CheckApplyAfterData afterData = ((CheckApplyAfterResult) result).getData();
            replyId = afterData.getId();
            String status = afterData.getStatus();
            String refund = afterData.getRefund();
            String reason = afterData.getReason();
            String apply_after_mark = afterData.getMark();
            // When the mark is null, the feedback view keeps its earlier text.
            if (apply_after_mark != null) {
                tvFeedback.setText(apply_after_mark);
            }
            // "1" shows the buttons only when store is set, while "2" and "3" always hide them;
            // any other code leaves the label and buttons unchanged.
            if (status.equals("1")) {
                if (store != null) {
                    btnAccept.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                } else {
                    btnRefuse.setVisibility(View.GONE);
                    btnAccept.setVisibility(View.GONE);
                }
                tvRefundState.setText("未审核");
            } else if (status.equals("2")) {
                tvRefundState.setText("审核通过");
                btnRefuse.setVisibility(View.GONE);
                btnAccept.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                tvRefundState.setText("审核未通过");
                btnRefuse.setVisibility(View.GONE);
                btnAccept.setVisibility(View.GONE);
            }

            // The refund string is shown after a currency prefix, for example "25.00" becomes "¥
            // 25.00".
            tvProductPrice.setText("¥ " + refund);
            tvProductDesc.setText(reason);
        } else if ("APPLY_AFTER_REPLY".equals(action)) {
            // After a reply succeeds, the detail is reloaded so the status and button visibility
            // come from the server instead of being set here.
            iOrder.checkApplyAfterDetail(id);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(R.id.btn_accept)
    void doAccept() {
        // Sends a fixed code and message with replyId; its success returns as APPLY_AFTER_REPLY,
        // which triggers the reload above.
        iOrder.replyApplyAfter("1", "同意退款", replyId);
    }

    @OnClick(R.id.btn_refuse)
    void doRefuse() {
        Intent intent = new Intent(mContext, RefuseReasonActivity.class);
        // Passes replyId, not the request id, under the "classify_id" key.
        intent.putExtra("classify_id", replyId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        this.finish();
    }
}
