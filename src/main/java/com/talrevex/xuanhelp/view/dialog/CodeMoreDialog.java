/*
 * Full-width menu sheet built from dialog_code_more whose three action buttons each notify an
 * OnPhotoPickerListener and then close it. A fourth button closes without any callback. Each
 * handler looks up mListener at click time, so setListener can run after the sheet is created.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class CodeMoreDialog extends BaseDialog {

    private OnPhotoPickerListener mListener;

    public CodeMoreDialog(Context context) {
        super(context);
    }

    public void setListener(OnPhotoPickerListener listener) {
        mListener = listener;
    }

    @Override
    protected void showView(View view) {
        Button btnCamera = (Button) view.findViewById(R.id.btn_camera);
        Button btnGallery = (Button) view.findViewById(R.id.btn_gallery);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnPostCamera = (Button) view.findViewById(R.id.btn_post_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap still cancels the sheet; only the callback is
                // skipped.
                if (mListener != null)
                    mListener.onCameraPick();
                cancel();
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onGalleryPick();
                cancel();
            }
        });
        btnPostCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onPostCameraPick();
                cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal through this button produces no callback, so callers cannot tell it
                // apart from the sheet being closed in any other way.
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
        return R.layout.dialog_code_more;
    }

    @Override
    protected int getAnimStyle() {
        // Supplies the AnimPhotoPicker style so this sheet animates like a picker rather than
        // taking BaseDialog's value.
        return R.style.AnimPhotoPicker;
    }

    public interface OnPhotoPickerListener {
        void onCameraPick();

        void onGalleryPick();

        void onPostCameraPick();
    }
}
