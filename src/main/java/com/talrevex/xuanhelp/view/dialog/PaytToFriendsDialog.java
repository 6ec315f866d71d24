/*
 * A two-button confirmation: cancel just closes the dialog, while confirm calls the registered
 * no-argument listener and then closes it.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class PaytToFriendsDialog extends BaseDialog {
    private Button btnCancel;
    private Button btnConfirm;

    private OnCartDeleteListener mOnCartDeleteListener;

    public PaytToFriendsDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        // Closes without notifying the listener, so only a confirm is ever reported.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, confirm does nothing and the dialog stays open,
                // because cancel is inside the check.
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
        return R.layout.dialog_pay_to_friend;
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }


    /**
     * onDelete carries no data; the caller learns only that confirm was pressed.
     */
    public interface OnCartDeleteListener {
        void onDelete();
    }
}
