/*
 * Two-button confirmation that asks a registered listener to carry out a delete. Cancel closes the
 * dialog. Confirm calls onDelete and then closes, but only when a listener was supplied through
 * setCartDeleteListener.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class CircleDeleteDialog extends BaseDialog {
    private OnCartDeleteListener mOnCartDeleteListener;
    private Button btnCancel, btnConfirm;

    public CircleDeleteDialog(Context context) {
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
                // With no listener set, confirm does nothing and the dialog stays open, while
                // cancel always closes it.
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
        return R.layout.dialog_club_quit;
    }

    /**
     * May be called before or after the dialog is shown, because the confirm handler reads the
     * field at click time.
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
