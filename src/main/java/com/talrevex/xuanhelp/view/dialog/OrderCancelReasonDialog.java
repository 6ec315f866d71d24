/*
 * Collects a free-text reason from the et_type field of the add_order_cancel_reason layout, shown
 * at full screen width, and passes it to OnCartDeleteListener.onDelete(String). showView binds
 * only a confirm button. Empty input shows a toast and keeps the dialog open. With input present,
 * the text is reported and the dialog closes, but only when a listener is set; without one,
 * nothing happens.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.Util;

/**
 * 对话框
 */

public class OrderCancelReasonDialog extends BaseDialog {
    private Button btnConfirm;
    private EditText etContent;
    private OnCartDeleteListener mOnCartDeleteListener;

    public OrderCancelReasonDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_order_cancel_reason;
    }

    @Override
    protected void showView(View view) {
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        etContent = (EditText) view.findViewById(R.id.et_type);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is for the exact empty string, so whitespace such as " " is accepted
                // as a reason.
                if (etContent.getText().toString().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入取消原因");
                    return;
                }

                // Closing is tied to a listener being present, so an unset listener leaves the
                // dialog open after a valid entry.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete(etContent.getText().toString());
                    cancel();
                }
            }
        });
    }

    public interface OnCartDeleteListener {
        void onDelete(String reason);
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }
}
