/*
 * Runs the photo flow over two or three activity round trips. takePicture or selectPicture opens
 * the camera or the gallery, and the caller's onActivityResult forwards the answer here. crop then
 * either opens a crop screen or copies the picture straight into a cache file; a crop answer
 * carries a small bitmap, which is written out as a JPEG file. A finished flow ends in
 * onPhotoResult with a file Uri or in onPhotoCancel. mTakeUri is the only state kept between
 * calls, so the camera's answer must come back to the same instance that started it.
 */
package com.talrevex.xuanhelp.util.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the gallery, has it cropped to a square when
 * the device offers a crop screen, and hands the listener a file Uri of the result (its path is
 * what gets uploaded). The screen forwards the results of request codes 2 (camera), 3 (gallery)
 * and 4 (crop) to onActivityResult.
 */
public class PhotoUtils {

    /**
     * These request codes must reach onActivityResult unchanged, since the switch uses them to
     * tell which step answered; other codes are ignored there.
     */
    private static final int INTENT_TAKE = 2;
    private static final int INTENT_SELECT = 3;
    private static final int INTENT_CROP = 4;
    /**
     * Width and height in pixels asked of the crop screen; with the 1:1 aspect below the cropped
     * bitmap is 320 by 320.
     */
    private static final int CROP_SIZE = 320;

    private final OnPhotoResultListener mListener;
    /**
     * Set by takePicture and read when the camera answers, because the camera writes into this Uri
     * instead of returning one.
     */
    private Uri mTakeUri;

    public PhotoUtils(OnPhotoResultListener listener) {
        mListener = listener;
    }

    public void takePicture(Activity activity) {
        // Creates an empty image entry in the media store so the camera has a place to write the
        // full picture.
        mTakeUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTakeUri);
        // Lets the camera app write into that Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, INTENT_TAKE);
    }

    public void selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, INTENT_SELECT);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A canceled or failed step reports a cancel and stops the flow, whatever its request
        // code.
        if (resultCode != Activity.RESULT_OK) {
            mListener.onPhotoCancel();
            return;
        }
        switch (requestCode) {
            case INTENT_TAKE:
                crop(activity, mTakeUri);
                break;
            case INTENT_SELECT:
                // The gallery returns the picked picture's Uri in the data intent; a missing
                // intent or Uri makes crop report a cancel.
                crop(activity, data == null ? null : data.getData());
                break;
            case INTENT_CROP:
                // Because return-data is set, the crop screen hands back the cropped bitmap as the
                // "data" extra instead of a file.
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (bitmap == null) {
                    mListener.onPhotoCancel();
                    return;
                }
                File file = newFile(activity);
                // Quality 90 of 100. The listener gets the file's Uri once compress has run, and
                // an IOException turns the result into a cancel.
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    mListener.onPhotoResult(Uri.fromFile(file));
                } catch (IOException e) {
                    e.printStackTrace();
                    mListener.onPhotoCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the crop screen on the picture; without one on the device, the picture is copied
     * uncropped to a file and handed on.
     */
    private void crop(Activity activity, Uri source) {
        if (source == null) {
            mListener.onPhotoCancel();
            return;
        }
        // Crop action of the stock camera app, which not every device can handle, hence the
        // resolveActivity check below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        // Asks for the bitmap in the result intent, which the INTENT_CROP case reads.
        intent.putExtra("return-data", true);
        // When some app handles the crop, the flow continues in onActivityResult with INTENT_CROP;
        // otherwise the picture is copied uncropped below.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, INTENT_CROP);
            return;
        }
        File file = newFile(activity);
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; turning that into an IOException sends it down the
            // same cancel path.
            if (in == null) {
                throw new IOException("cannot read " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in chunks of up to 8192 bytes until read returns no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            mListener.onPhotoResult(Uri.fromFile(file));
        } catch (IOException e) {
            e.printStackTrace();
            mListener.onPhotoCancel();
        }
    }

    private File newFile(Activity activity) {
        // Prefers the app's external cache and falls back to the internal cache when external
        // storage is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // Each call builds a new name from the current time in milliseconds: "photo_", the millis,
        // then ".jpg".
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
