/*
 * Shows a confirm or cancel prompt from the dialog_order_confirm layout at full screen width.
 * showView stores the two buttons in fields. Cancel closes unconditionally. Confirm invokes
 * OnCartDeleteListener.onDelete and then closes, and it does both only when a listener has been
 * set through setCartDeleteListener.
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

public class OrderConfirmDialog extends BaseDialog {
    private Button btnCancel;
    private Button btnConfirm;
    private OnCartDeleteListener mOnCartDeleteListener;

    public OrderConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_confirm;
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
                // Without a listener this branch is skipped whole, so the dialog is not closed by
                // confirm.
                if(mOnCartDeleteListener != null){
                    mOnCartDeleteListener.onDelete();
                    cancel();
                }
            }
        });
    }

    /**
     * The callback has no parameters; the caller decides what confirming means.
     */
    public interface OnCartDeleteListener {
        void onDelete();
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }
}
