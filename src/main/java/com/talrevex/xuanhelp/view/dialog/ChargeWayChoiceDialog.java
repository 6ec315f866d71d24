/*
 * Shows a full-width list of payment methods and reports the tapped one to a listener. Callers
 * register an OnPayWayChoiceListener and then call showDialog with a list of method tags. The
 * adapter built in showView draws each tag as a row, and its click handler passes a method name
 * and the amount due back to the listener before cancelling. The amount and the balance are held
 * in fields set by the four-argument showDialog and read each time a row is bound.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;

import java.util.ArrayList;

public class ChargeWayChoiceDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private ImageView ivClose;
    /**
     * Method tags now on screen. Rows recognise "left", "alipay" and "weixin"; any other tag
     * leaves that row's views as they were.
     */
    ArrayList<String> payWay;
    WBaseRecyclerAdapter<String> wBaseRecyclerAdapter;
    private OnPayWayChoiceListener payWayChoiceListener;
    /**
     * Balance and amount due, both decimal strings that are parsed with Double.parseDouble
     * whenever a "left" row is bound.
     */
    String myMoney;
    String payMoney;

    public ChargeWayChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_pay_way);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list. It must exist before setAdapter here and before
        // showDialog hands it a real list.
        initAdapter();
        recyclerView.setAdapter(wBaseRecyclerAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_pay_way) {
            @Override
            public void convert(WBaseRecyclerAdapter.ViewHolder holder, ArrayList<String> list, int i) {
                super.convert(holder, list, i);
                ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvMyMoney = (TextView) holder.getView(R.id.tv_my_money);
                // The balance row greys out when the balance is below the amount due. For example,
                // myMoney "20" against payMoney "35.5" gives 20 < 35.5, so both texts use
                // gray_sliver; "50" against "35.5" uses gray_dark. The amount text is the same in
                // both cases.
                if (list.get(i).equals("left")) {
                    ivPic.setImageResource(R.mipmap.icon_pay_left);
                    tvName.setText("余额");
                    if (Double.parseDouble(myMoney) < Double.parseDouble(payMoney)) {
                        tvMyMoney.setText(myMoney + "元");
                        tvName.setTextColor(mContext.getResources().getColor(R.color.gray_sliver));
                        tvMyMoney.setTextColor(mContext.getResources().getColor(R.color.gray_sliver));
                    } else {
                        tvMyMoney.setText(myMoney + "元");
                        tvName.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
                        tvMyMoney.setTextColor(mContext.getResources().getColor(R.color.gray_dark));

                    }
                    tvMyMoney.setVisibility(View.VISIBLE);
                } else if (list.get(i).equals("alipay")) {
                    ivPic.setImageResource(R.mipmap.icon_pay_alipay);
                    tvName.setText("支付宝");
                    // Visibility is set on every branch because RecyclerView reuses row views;
                    // otherwise a recycled balance row would keep its amount visible here.
                    tvMyMoney.setVisibility(View.GONE);
                } else if (list.get(i).equals("weixin")) {
                    tvMyMoney.setVisibility(View.GONE);
                    ivPic.setImageResource(R.mipmap.icon_pay_wechat);
                    tvName.setText("微信");
                }
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // The choice goes by row position, not by the tag in that row. Position 0 reports
                // "alipay", position 1 reports "weixin", and any other position does nothing and
                // leaves the dialog open. The listener is called directly, so setPayWayListener
                // must run first.
                if (i==0){
                    payWayChoiceListener.payWay("alipay", payMoney);
                    cancel();
                }else if (i==1){
                    payWayChoiceListener.payWay("weixin", payMoney);
                    cancel();
                }


            }
        });
    }

    public void showDialog(ViewGroup parentLayout, ArrayList<String> list) {
        super.showDialog(parentLayout);
        payWay = list;
        // Hands the caller's list to the adapter and redraws every row. This overload leaves
        // payMoney and myMoney as they were, so a "left" row relies on earlier values.
        wBaseRecyclerAdapter.setList(payWay);
        wBaseRecyclerAdapter.notifyDataSetChanged();
    }
    public void showDialog(ViewGroup parentLayout, ArrayList<String> list, String payMoney, String myMoney) {
        super.showDialog(parentLayout);
        payWay = list;
        // Amounts are stored before the refresh so that rows rebound by notifyDataSetChanged read
        // the new values.
        this.payMoney=payMoney;
        this.myMoney=myMoney;
        wBaseRecyclerAdapter.setList(payWay);
        wBaseRecyclerAdapter.notifyDataSetChanged();
    }
    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    public void setPayWayListener(OnPayWayChoiceListener listener) {
        payWayChoiceListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_way_choice;
    }


    /**
     * 回调接口
     */
    public interface OnPayWayChoiceListener {
        void payWay(String data, String money);
    }
}
