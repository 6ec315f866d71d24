/*
 * Shows a single save row in a dialog sized by Util.getScreenWidth. Tapping it calls the
 * registered OnPicSaveListener and then closes the dialog.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class PicSaveDialog extends BaseDialog {

    private OnPicSaveListener mOnCartDeleteListener;
    LinearLayout llSave;

    public PicSaveDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        llSave = (LinearLayout) view.findViewById(R.id.ll_save);

        //保存
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was set, the tap is ignored and the dialog stays shown, since
                // cancel runs only after the callback.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onSave();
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
        return R.layout.dialog_pic_save;
    }

    /**
     * Takes the OnPicSaveListener that the save row calls.
     */
    public void setCartDeleteListener(OnPicSaveListener listener) {
        this.mOnCartDeleteListener = listener;
    }


    public interface OnPicSaveListener {
        void onSave();

    }
}
