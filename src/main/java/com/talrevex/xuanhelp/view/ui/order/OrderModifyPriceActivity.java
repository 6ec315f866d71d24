/*
 * Lets the user change an order's goods amount and shipping fee, showing their sum as either field
 * is edited, then submits both amounts through IOrder. onCreate reads the order id and the two
 * starting amounts from the launching intent, fills the fields and computes the first total. Two
 * text watchers recompute the total whenever either field changes. The title bar's function button
 * checks that neither field is empty and sends the raw strings. The request's outcome comes back
 * through onActionSucc or onActionFail, and both close the screen.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.custom.TitleView;

@WLayout(layoutId = R.layout.activity_order_modify_price)
public class OrderModifyPriceActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.etn_price)
    EditText etnPrice;
    @BindView(R.id.etn_fee)
    EditText etnFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_huokuan)
    TextView tvHuokuan;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_yuan_02)
    TextView tvYuan02;

    /**
     * Obtained in onCreate with this activity passed in, so request outcomes are delivered to
     * onActionSucc and onActionFail below.
     */
    IOrder iOrder;
    /**
     * Comes from the "classify_id" extra and is passed unchanged to getOrderModifyPrice.
     */
    String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iOrder =mController.getIOrder(mContext,this);
        orderId = getIntent().getStringExtra("classify_id");
        String price = getIntent().getStringExtra("prdPrice");
        String fee = getIntent().getStringExtra("prdFee");
        LogUtil.e("dfsadfsafa",price+fee);;

        etnPrice.setText(price);
        etnFee.setText(fee);
        // Both amounts are parsed from the text just placed in the fields, so a missing or
        // non-numeric extra makes parseDouble throw here. For example, "10" and "5" give 15.0,
        // which is shown after the label as "15.0".
        Double totalPrice =Double.parseDouble(etnPrice.getText().toString())+Double.parseDouble(etnFee.getText().toString());
        tvTotalPrice.setText("订单总价："+totalPrice);
        tvTitle.setFunctionText("完成");
        etnPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the recompute while either field is empty or starts with ".", so
                // parseDouble never sees those partial inputs. The last total stays on screen
                // until both fields parse; for example, typing ".5" keeps the previous value.
                if (etnFee.getText().toString().equals(""))
                    return;
                if (etnFee.getText().toString().startsWith("."))
                    return;
                if (s.toString().equals(""))
                    return;
                if(s.toString().startsWith("."))
                    return;
                // Only the edited field's text is trimmed; the other field is parsed as it stands.
                Double totalPrice =Double.parseDouble(s.toString().trim())+Double.parseDouble(etnFee.getText().toString());
                tvTotalPrice.setText("订单总价："+totalPrice);
            }
        });
        etnFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Same checks as the price watcher with the roles swapped: this one reacts to fee
                // edits and reads the price field.
                if (etnPrice.getText().toString().equals(""))
                    return;
                if (etnPrice.getText().toString().startsWith("."))
                    return;
                if (s.toString().equals(""))
                    return;
                if(s.toString().startsWith("."))
                    return;
                Double totalPrice =Double.parseDouble(etnPrice.getText().toString())+Double.parseDouble(s.toString().trim());
                tvTotalPrice.setText("订单总价："+totalPrice);
            }
        });
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                 // Only emptiness is checked before submitting, and the amounts are sent as the
                 // raw field strings, not the parsed doubles.
                 if (etnPrice.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"请输入货款金额");
                     return;
                }
                if (etnFee.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"请输入运费金额");
                    return;
                }
                iOrder.getOrderModifyPrice(orderId,etnPrice.getText().toString(),etnFee.getText().toString());
            }
        });
    }

    /**
     * Called when the modify-price request succeeds; it confirms with a toast and closes the
     * screen.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext, "订单价格修改成功");
        finish();

    }

    /**
     * On failure the server's message is shown and the screen still closes, so the user has to
     * reopen it to try again.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        finish();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
