/*
 * Dialog that displays a cancellation reason. The cancel button is hidden when the view is built,
 * leaving confirm as the visible action, and confirm only closes the dialog without notifying the
 * listener. showDialog shows the base dialog and then writes the reason text.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class CancelReminderDialog extends BaseDialog {
    private Button btnCancel, btnConfirm;
    private OnCartDeleteListener mOnCartDeleteListener;
    private TextView tvReason;
    public CancelReminderDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        tvReason = (TextView)view.findViewById(R.id.tv_reason);
        // Hidden right after lookup, so the handler set below only applies if the button is made
        // visible again.
        btnCancel.setVisibility(View.GONE);
        // If tapped, it reports code "0" to the listener and closes, and it closes only when a
        // listener is set.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete("0");
                    cancel();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_shop_cancel_reminder;
    }

    public void setCartDeleteListener(OnCartDeleteListener mOnCartDeleteListener) {
        this.mOnCartDeleteListener = mOnCartDeleteListener;
    }

    public interface OnCartDeleteListener {
        void onDelete(String code);
    }

    /**
     * The reason is set after super.showDialog, because tvReason stays null until showView has
     * run.
     */
    public void showDialog(ViewGroup rootView, String reason) {
        super.showDialog(rootView);
        tvReason.setText(reason);
    }
}
