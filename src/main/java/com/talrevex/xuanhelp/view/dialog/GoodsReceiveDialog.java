/*
 * Full-width prompt built from dialog_goods that asks the user to confirm, with the answer
 * delivered through OnCartDeleteListener.onDelete. Cancel closes it quietly. Confirm runs the
 * callback and then closes, but only when a listener has been registered.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

/**
 * @ClassName: GoodsReceiveDialog
 */
public class GoodsReceiveDialog extends BaseDialog {
    private OnCartDeleteListener mOnCartDeleteListener;
    private Button btnCancel, btnConfirm;

    public GoodsReceiveDialog(Context context) {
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
                // The callback runs before cancel, so the listener acts while the dialog is still
                // showing. Without a listener, confirm neither calls back nor closes.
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
        return R.layout.dialog_goods;
    }

    /**
     * Only one listener is held; a second call replaces the first.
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
