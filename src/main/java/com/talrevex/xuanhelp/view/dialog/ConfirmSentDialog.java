/*
 * Full-width yes/no dialog from dialog_vote_confirm that reports confirmation through an
 * OnCartDeleteListener. Cancel always closes it. Confirm calls onDelete and closes only when a
 * listener has been registered.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class ConfirmSentDialog extends BaseDialog {
    private OnCartDeleteListener mOnCartDeleteListener;
    private Button btnCancel, btnConfirm;

    public ConfirmSentDialog(Context context) {
        super(context);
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
                // If no listener was set, pressing confirm has no effect and the dialog remains on
                // screen.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete();
                    cancel();
                }
            }
        });
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vote_confirm;
    }

    /**
     * The handler reads this field on each click, so the listener can be swapped while the dialog
     * is open.
     */
    public void setCartDeleteListener(OnCartDeleteListener listener) {
        mOnCartDeleteListener = listener;
    }

    /**
     * 回调接口
     */
    public interface OnCartDeleteListener {
        void onDelete();
    }
}
