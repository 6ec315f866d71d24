/*
 * Full-width confirmation built from dialog_friend_help_pay that signals acceptance through
 * OnCartDeleteListener.onDelete. The cancel button closes the dialog with no callback. The confirm
 * button fires the callback and closes, provided setCartDeleteListener was called first.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class FriendHelpPayDialog extends BaseDialog {
    private OnCartDeleteListener mOnCartDeleteListener;
    private Button btnCancel, btnConfirm;

    public FriendHelpPayDialog(Context context) {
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
                // Closing is tied to the callback, so with no listener the confirm button leaves
                // the dialog open.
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
        return R.layout.dialog_friend_help_pay;
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        mOnCartDeleteListener = listener;
    }

    /**
     * 回调接口
     */
    public interface OnCartDeleteListener {
        /**
         * Carries no arguments; the caller must already hold whatever it needs to act on the
         * confirmation.
         */
        void onDelete();
    }
}
