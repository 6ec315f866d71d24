/*
 * Full-width sheet of capture choices that forwards the tapped button to an OnPhotoPickerListener
 * and then closes. Three action buttons map one-to-one to the listener's three methods, and a
 * fourth button only closes the sheet. The listener is optional and can be set any time before a
 * tap, because each handler reads mListener when it is clicked.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class CircleVideoDialog extends BaseDialog {

    private OnPhotoPickerListener mListener;

    public CircleVideoDialog(Context context) {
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
                // The sheet closes whether or not a listener is registered, so a tap with no
                // listener simply dismisses it.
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
                // The cancel button skips the listener entirely; there is no callback for a plain
                // dismissal.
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
        return R.layout.dialog_photo_picker_circle;
    }

    @Override
    protected int getAnimStyle() {
        // Overridden so this sheet opens and closes with the AnimPhotoPicker style instead of
        // whatever BaseDialog returns.
        return R.style.AnimPhotoPicker;
    }

    public interface OnPhotoPickerListener {
        void onCameraPick();

        void onGalleryPick();

        void onPostCameraPick();
    }
}
