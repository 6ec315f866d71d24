// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): starts the picker screen
// (PictureSelectorActivity) in gallery, camera or preview mode and reads its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Lists the device's files of mimeType (PictureMimeType.ofImage / ofVideo). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** There is no camera here: the screen answers RESULT_CANCELED. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        mThemeStyle = themeStyleId;
        return this;
    }

    /** Shows medias full screen from position; a tap shows the next one. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = intent(PictureSelectorActivity.MODE_PREVIEW, mThemeStyle);
        intent.putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_MEDIA, new ArrayList<>(medias));
        intent.putExtra(PictureSelectorActivity.EXTRA_POSITION, position);
        mActivity.startActivity(intent);
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        play(path);
    }

    private void play(String path) {
        Intent intent = intent(PictureSelectorActivity.MODE_PLAY, mThemeStyle);
        intent.putExtra(PictureSelectorActivity.EXTRA_PATH, path);
        mActivity.startActivity(intent);
    }

    Intent intent(String mode, int theme) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, mode);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, theme);
        return intent;
    }

    Activity getActivity() {
        return mActivity;
    }

    /** The files picked, as the picker put them in its result; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : data.<LocalMedia>getParcelableArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
        return result != null ? result : new ArrayList<LocalMedia>();
    }
}
