/*
 * Shows a confirm or cancel prompt from the dialog_order_pay_cancel layout at full screen width.
 * Confirm calls OnCartDeleteListener.onDelete and closes only when a listener is set; cancel
 * always closes. It also overrides two base-class hooks, isDisableBack and isOutSideTouch, which
 * no other dialog in this package listing overrides, so its back-key and outside-touch behavior
 * follows these values rather than the inherited ones.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

/**
 * 对话框
 */

public class OrderPayCancelDialog extends BaseDialog {
    private Button btnCancel;
    private Button btnConfirm;
    private OnCartDeleteListener mOnCartDeleteListener;

    public OrderPayCancelDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_pay_cancel;
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback and the close are both guarded, so confirm is ignored until
                // setCartDeleteListener has been called.
                if(mOnCartDeleteListener != null){
                    mOnCartDeleteListener.onDelete();
                    cancel();
                }
            }
        });
    }

    public interface OnCartDeleteListener {
        void onDelete();
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }

    /**
     * Answers the base class's back-key query with true instead of the inherited value.
     */
    @Override
    public boolean isDisableBack() {
        return true;
    }

    /**
     * Answers the base class's outside-touch query with false instead of the inherited value.
     */
    @Override
    public boolean isOutSideTouch() {
        return false;
    }
}
