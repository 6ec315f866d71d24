/*
 * Offers three actions in a dialog sized by Util.getScreenWidth. Save and clean each call the
 * registered OnCancelListener and then close the dialog, while cancel only closes it. Both
 * callbacks are made without a null check, so setOncancelListener must be called before either of
 * those taps can happen.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class OriginalArticleCancelDialog extends BaseDialog {

    /**
     * Holds the OnCancelListener passed to setOncancelListener.
     */
    private OnCancelListener mOnCartDeleteListener;
    TextView tvSave;
    TextView tvClean;
    TextView tvCancel;

    public OriginalArticleCancelDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        tvClean = (TextView) view.findViewById(R.id.tv_clean);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        //保存
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCartDeleteListener.onSave();
                cancel();
            }
        });

        //清除
        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCartDeleteListener.onClean();
                cancel();
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without any callback, so the listener hears nothing when the user leaves
                // this way.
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
        return R.layout.dialog_original_article_cancel;
    }

    public void setOncancelListener(OnCancelListener listener) {
        this.mOnCartDeleteListener = listener;
    }


    /**
     * Has no method for the plain cancel path; only save and clean are reported.
     */
    public interface OnCancelListener {
        void onSave();

        void onClean();

    }
}
