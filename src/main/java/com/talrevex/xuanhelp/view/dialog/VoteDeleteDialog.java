/*
 * Fills BaseDialog's dialog_club_quit layout with the text from getMessage and wires its two
 * buttons. Cancel only closes the dialog, while confirm calls the OnCartDeleteListener and then
 * closes it. Subclasses change only the prompt, as VoteCancelDialog does, and the width override
 * stretches the dialog across the screen.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

/**
 * Confirmation before deleting a vote or an entry, with cancel and confirm buttons, shown at full screen width.
 */
public class VoteDeleteDialog extends BaseDialog {
    private OnCartDeleteListener mOnCartDeleteListener;

    public VoteDeleteDialog(Context context) {
        super(context);
    }

    /**
     * Subclasses override this to change the prompt; showView reads it on each showDialog call.
     */
    protected String getMessage() {
        return "确定删除吗？";
    }

    @Override
    protected void showView(View view) {
        ((TextView) view.findViewById(R.id.tv_message)).setText(getMessage());
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss() also fires any OnCancelListener set on the
                // dialog.
                cancel();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after showDialog.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete();
                }
                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    /**
     * The same cancel / confirm layout as the other confirmations (CircleDeleteDialog).
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_club_quit;
    }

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
