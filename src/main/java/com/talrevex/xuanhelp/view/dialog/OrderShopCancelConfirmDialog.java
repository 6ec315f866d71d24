/*
 * Shows a reason string in a two-button dialog and reports the choice to a listener as a status
 * string: cancel sends "0" and confirm sends "1", and either one then closes the dialog.
 * showDialog(ViewGroup, String) stores the reason before it calls the base showDialog, and
 * showView copies that field into tvReason, so that order keeps the text current.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class OrderShopCancelConfirmDialog extends BaseDialog {
    private Button btnCancel;
    private Button btnConfirm;
    private TextView tvReason;
    /**
     * Within this class, only showDialog(ViewGroup, String) sets this field, so showing through
     * the one-argument base method leaves whatever value was there before, initially null.
     */
    String reason;

    private OnCartDeleteListener mOnCartDeleteListener;

    public OrderShopCancelConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        tvReason = (TextView) view.findViewById(R.id.tv_reason);

        tvReason.setText(reason);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, neither button closes the dialog, since cancel runs only after
                // the callback.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete("0");
                    cancel();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete("1");
                    cancel();
                }
            }
        });
    }

    public void showDialog(ViewGroup parent, String reason){
        this.reason = reason;
        super.showDialog(parent);
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_shop_cancel_confirm;
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }


    public interface OnCartDeleteListener {
        void onDelete(String status);
    }
}
