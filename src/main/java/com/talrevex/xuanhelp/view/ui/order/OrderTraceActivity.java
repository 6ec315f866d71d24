/*
 * Shows the shipment tracking for one order. onCreate displays a loading indicator, requests the
 * express status for the "classify_id" extra and attaches a timeline adapter that starts empty.
 * The answer arrives in onActionSucc or onActionFail, which fill the screen and hide the
 * indicator. A failure, or a response of type "2", shows only the message text in tvReason. Any
 * other response fills in the status, tracking number, carrier and creation time, and replaces the
 * timeline entries.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.ExpressDetailData;
import com.talrevex.xuanhelp.model.ExpressDetailResult;
import com.talrevex.xuanhelp.model.ExpressTimeLine;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IOrder;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.actiivty_vertical_stepview)
public class OrderTraceActivity extends BaseActivity {


    @BindView(R.id.lv_status_message)
    RecyclerView lvStatusMessage;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_delivery_num)
    TextView tvDeliveryNum;
    @BindView(R.id.tv_delivery_company)
    TextView tvDeliveryCompany;
    @BindView(R.id.tv_delivery_creater_time)
    TextView tvDeliveryCreaterTime;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Holds the tracking timeline; it starts with an empty list and is filled only by
     * onActionSucc.
     */
    private WBaseRecyclerAdapter<ExpressTimeLine> mAdapter;

    IOrder iOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before the request and hidden in both result callbacks, so every path out of the
        // request has to reach LoadingUtil.hide.
        LoadingUtil.show(mContext);
        String classifyId = getIntent().getStringExtra("classify_id");
        iOrder = mController.getIOrder(mContext,this);
        // The outcome is delivered to onActionSucc or onActionFail, because this activity was
        // passed to getIOrder.
        iOrder.checkExpressStatues(classifyId);
        initAdapter();
        lvStatusMessage.setLayoutManager(new LinearLayoutManager(mContext));
        lvStatusMessage.setAdapter(mAdapter);
        ArrayList<ExpressTrace> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new ExpressTrace("2019.12.23","发送范德萨发发生发大水"));
        }

        ListUtil.isEmpty(list);
    }



    private void initAdapter() {
        // Each row binds one ExpressTimeLine's context text and time; the row at position 0 gets
        // its own styling.
        mAdapter = new WBaseRecyclerAdapter<ExpressTimeLine>(mContext, new ArrayList<>(), R.layout.item_delivery_status_message) {

            @Override
            public void convert(ViewHolder holder, ArrayList<ExpressTimeLine> list, int position) {
                super.convert(holder, list, position);
                ExpressTimeLine item = list.get(position);

                TextView tvTop = (TextView) holder.getView(R.id.tv_top);
                LinearLayout llLine = (LinearLayout) holder.getView(R.id.ll_line);
                TextView tvMessage = (TextView) holder.getView(R.id.tv_message);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                RelativeLayout rlPostman = (RelativeLayout) holder.getView(R.id.rl_postman);
                TextView tvPostman = (TextView) holder.getView(R.id.tv_postman);
                ImageView ivCall = (ImageView) holder.getView(R.id.iv_call);
                ImageView vPoint = (ImageView) holder.getView(R.id.v_point);
                ImageView vPointTop = (ImageView) holder.getView(R.id.v_point_top);

                // Both branches set every visibility, image and colour because row holders are
                // reused, so setting only one case would carry styling over from a previously
                // bound row. Position 0 hides the regular point and shows the top marker and label
                // in the primary colour; later rows show a gray point and gray text.
                if (position == 0) {
                    vPoint.setVisibility(View.GONE);
                    tvTop.setVisibility(View.VISIBLE);
                    vPointTop.setVisibility(View.VISIBLE);
                    vPoint.setImageResource(R.drawable.point_red);
                    tvMessage.setTextColor(getResources().getColor(R.color.colorPrimaryXuan));
                    tvTime.setTextColor(getResources().getColor(R.color.colorPrimaryXuan));
                } else {
                    vPoint.setVisibility(View.VISIBLE);
                    vPointTop.setVisibility(View.GONE);
                    tvTop.setVisibility(View.GONE);
                    vPoint.setImageResource(R.drawable.point_gray_light);
                    tvMessage.setTextColor(getResources().getColor(R.color.gray_sliver));
                    tvTime.setTextColor(getResources().getColor(R.color.gray_sliver));
                }
                tvMessage.setText(item.getContext());
                tvTime.setText(item.getTime());
            }
        };
    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the express-status action updates the screen, but the loading indicator is hidden
        // for any action.
        if ("CHECK_EXPRESS_STATUES".equals(result.getAction())) {
            ExpressDetailResult expressDetailResult = (ExpressDetailResult) result;
            ExpressDetailData data = expressDetailResult.getData();
            // A type "2" reply is handled as message-only: the reason text is shown and the detail
            // block stays hidden.
            if (data.getType().equals("2")) {
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(result.getMsg());
                Log.e("fadsfasfas", result.getMsg());
                ToastUtil.shortToast(mContext,result.getMsg());
            } else {
                String status = data.getStatus();
                String logi_no = data.getLogi_no();
                String logi_name = data.getLogi_name();
                String createTima = data.getCreate_time();
                tvStatus.setText("物流状态："+status);
                tvDeliveryNum.setText("物流单号："+logi_no);
                tvDeliveryCompany.setText("物流公司："+logi_name);
                // create_time holds seconds, and multiplying by 1000 gives the milliseconds passed
                // to CalendarUtil.getCurrentDate; for example, 1500000000 becomes 1500000000000. A
                // non-numeric value makes Long.parseLong throw.
                tvDeliveryCreaterTime.setText("创建时间："+CalendarUtil.getCurrentDate(Long.parseLong(createTima)*1000));
                ArrayList<ExpressTimeLine> dataList = data.getData();
                // An empty or absent timeline leaves the adapter's current list, which starts
                // empty, in place rather than clearing it.
                if (!ListUtil.isEmpty(dataList)){
                    mAdapter.setList(dataList);
                    mAdapter.notifyDataSetChanged();
                }
                // The detail block is shown even when the timeline has no entries.
                llShow.setVisibility(View.VISIBLE);
            }
        }
        LoadingUtil.hide();

    }

    /**
     * A failure shows the same reason text as a type "2" reply and leaves the detail block hidden.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        tvReason.setVisibility(View.VISIBLE);
        tvReason.setText(result.getMsg());
        Log.e("fadsfasfas", result.getMsg());
        ToastUtil.shortToast(mContext,result.getMsg());
        LoadingUtil.hide();
    }

}
