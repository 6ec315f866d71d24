/*
 * Asks the user to confirm taking a task. Cancel only closes the dialog. Confirm calls the
 * registered listener and then closes, but with no listener set, the confirm click does nothing
 * and the dialog stays open.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

/**
 * 领取任务确认对话框
 */
public class TaskTakeDialog extends BaseDialog {

    private Button btnCancel, btnConfirm;
    private OnCartDeleteListener mOnCartDeleteListener;

    public TaskTakeDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnCancel=(Button) view.findViewById(R.id.btn_cancel);
        btnConfirm=(Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check means confirm neither reports nor closes until
                // setCartDeleteListener has been called.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete();
                    cancel();
                }
            }
        });
    }





    @Override
    protected int getWidth() {
        // Requests a dialog as wide as the screen.
        return Util.getScreenWidth(mContext);
    }

    public void setCartDeleteListener(OnCartDeleteListener onCartDeleteListener) {
        mOnCartDeleteListener = onCartDeleteListener;
    }
    /**
     * onDelete takes no arguments and is called once per confirm click.
     */
    public interface OnCartDeleteListener {
        public void onDelete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_take;
    }

}
