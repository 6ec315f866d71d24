/*
 * Shows the dialog_order_refund layout at the width from Util.getScreenWidth, using the
 * AnimPhotoPicker animation style. showView looks up four buttons and attaches handlers. The
 * camera, gallery and post-camera buttons each call the matching OnPhotoPickerListener method when
 * a listener is set and then cancel the dialog; the cancel button only closes it. Each handler
 * reads mListener when it fires, so the listener can be set after the dialog is shown.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

/**
 * 对话框
 */

public class OrderRefundDialog extends BaseDialog{

    /**
     * Null is permitted; the guarded calls then skip the callback while the dialog still closes.
     */
    private OnPhotoPickerListener mListener;

    public OrderRefundDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimPhotoPicker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_refund;
    }

    public void setListener(OnPhotoPickerListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void showView(View view) {
        // The layout has to provide every one of these ids; a null lookup would make the matching
        // setOnClickListener call throw.
        Button btnCamera = (Button) view.findViewById(R.id.btn_camera);
        Button btnGallery = (Button) view.findViewById(R.id.btn_gallery);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnPostCamera = (Button) view.findViewById(R.id.btn_post_camera);

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before cancel(), and cancel() runs regardless of the check.
                if (mListener != null)
                    mListener.onCameraPick();
                cancel();
            }
        });

        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                cancel();
            }
        });

    }

    /**
     * This is its own nested type, so an implementation must target
     * OrderRefundDialog.OnPhotoPickerListener specifically and cannot be shared with the other
     * dialogs.
     */
    public interface OnPhotoPickerListener {
        void onCameraPick();

        void onGalleryPick();

        void onPostCameraPick();
    }
}
