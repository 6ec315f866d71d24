package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;

/**
 * The picture picker of the forms: the same bottom sheet as CircleVideoDialog (camera, gallery,
 * post-camera, cancel) with the same OnPhotoPickerListener; the screen starts PictureSelector from
 * the listener.
 */
public class PhotoPickerDialog extends CircleVideoDialog {

    public PhotoPickerDialog(Context context) {
        super(context);
    }
}
