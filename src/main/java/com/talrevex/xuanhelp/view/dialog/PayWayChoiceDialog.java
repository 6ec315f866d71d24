/*
 * Lists payment methods in a RecyclerView and reports the picked one, with the amount, through
 * OnPayWayChoiceListener. showView builds the adapter, and a showDialog overload then loads the
 * list of keys ("left", "alipay", "weixin"); the four-argument form also loads the amount due and
 * the balance as strings. Binding and clicks branch on the same key, and the "left" row compares
 * balance with amount to decide both whether it is grayed and whether a tap counts. The close icon
 * reports "cancel" with an empty amount rather than closing the dialog itself.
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

public class PayWayChoiceDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private ImageView ivClose;

    /**
     * These are the rows given to the adapter. The click handler reads keys from here, so this
     * list must be the same one passed to setList.
     */
    ArrayList<String> payWay;
    /**
     * Amounts are kept as strings and parsed with Double.parseDouble on each "left" bind and each
     * "left" tap, so a null or non-numeric value throws there. Only the four-argument showDialog
     * sets them.
     */
    String payMoney;
    String myMoney;
    WBaseRecyclerAdapter<String> wBaseRecyclerAdapter;

    private OnPayWayChoiceListener payWayChoiceListener;

    public PayWayChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_pay_way);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        recyclerView.setAdapter(wBaseRecyclerAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the listener "cancel" with an empty amount. This handler does not call
                // cancel, so closing is up to that listener.
                payWayChoiceListener.payWay("cancel","");
            }
        });
    }

    private void initAdapter(){
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<String>(mContext,new ArrayList<String>(),R.layout.item_pay_way) {
            @Override
            public void convert(WBaseRecyclerAdapter.ViewHolder helper, ArrayList<String> item, int position) {
                super.convert(helper, item, position);
                ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
                TextView tvName = (TextView) helper.getView(R.id.tv_name);
                TextView tvMyMoney = (TextView) helper.getView(R.id.tv_my_money);
                if(item.get(position).equals("left")){
                    ivPic.setImageResource(R.mipmap.icon_pay_left);
                    tvName.setText("余额");
                    // If the balance is below the amount, for example myMoney "20.5" against
                    // payMoney "30", the row is grayed. With "30" against "30" it is not grayed,
                    // because equal counts as enough.
                    if(Double.parseDouble(myMoney) < Double.parseDouble(payMoney)){
                        tvMyMoney.setText(myMoney+"元");
                        tvName.setTextColor(mContext.getResources().getColor(R.color.gray_sliver));
                        tvMyMoney.setTextColor(mContext.getResources().getColor(R.color.gray_sliver));
                    }else {
                        tvMyMoney.setText(myMoney+"元");
                        tvName.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
                        tvMyMoney.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
                    }
                    tvMyMoney.setVisibility(View.VISIBLE);
                }else if(item.get(position).equals("alipay")){
                    ivPic.setImageResource(R.mipmap.icon_pay_alipay);
                    tvName.setText("支付宝");
                    tvMyMoney.setVisibility(View.GONE);
                }else if(item.get(position).equals("weixin")){
                    tvMyMoney.setVisibility(View.GONE);
                    ivPic.setImageResource(R.mipmap.icon_pay_wechat);
                    tvName.setText("微信");
                }

            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Clicks are dispatched by the row's string, as the rows are bound.
                String way = payWay.get(position);
                if(way.equals("left")){
                    // This is the same test as in binding: a balance short of the amount ends the
                    // tap with no callback, and the dialog stays open.
                    if(Double.parseDouble(myMoney) < Double.parseDouble(payMoney)){
                        return;
                    }
                    payWayChoiceListener.payWay("left", payMoney);
                    cancel();
                }else if(way.equals("alipay")){
                    payWayChoiceListener.payWay("alipay", payMoney);
                    cancel();
                }else if(way.equals("weixin")){
                    payWayChoiceListener.payWay("weixin", payMoney);
                    cancel();
                }

            }
        });
    }

    /**
     * Leaves payMoney and myMoney as they were. The "left" row parses both, so a list holding that
     * key needs the four-argument form.
     */
    public void showDialog(ViewGroup parent, ArrayList<String> payWay) {
        super.showDialog(parent);
        this.payWay = payWay;
        // Only initAdapter, called from showView, creates wBaseRecyclerAdapter, so this line needs
        // showView to have run by the time the base showDialog returns.
        wBaseRecyclerAdapter.setList(payWay);
        wBaseRecyclerAdapter.notifyDataSetChanged();
    }

    public void showDialog(ViewGroup parent, ArrayList<String> payWay,String payMoney,String myMoney) {
        super.showDialog(parent);
        this.payWay = payWay;
        this.payMoney = payMoney;
        this.myMoney = myMoney;
        wBaseRecyclerAdapter.setList(payWay);
        wBaseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_way_choice;
    }

    @Override
    public boolean isDisableBack() {
        return true;
    }

    @Override
    public boolean isOutSideTouch() {
        return false;
    }

    public void setPayWayListener(OnPayWayChoiceListener listener) {
        this.payWayChoiceListener = listener;
    }

    public interface OnPayWayChoiceListener {
        void payWay(String payWay,String money);
    }
}
