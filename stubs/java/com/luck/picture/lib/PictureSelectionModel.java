// Stand-in for PictureSelector (com.luck.picture.lib): the options a caller chains before forResult.
// The picker uses the theme, the counts, the columns, the selection mode and the preselected files;
// there is no cropper, compressor, camera button or zoom animation here, so those options are taken
// and have no effect.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;
    private int mTheme;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mSpanCount = 4;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private ArrayList<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mTheme = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /** Files shown as already picked; they stay in the result unless the user unticks them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelected = selectionMedia != null ? new ArrayList<>(selectionMedia) : new ArrayList<LocalMedia>();
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    /** Opens the picker; the caller's onActivityResult gets requestCode and the picked files. */
    public void forResult(int requestCode) {
        Intent intent = mSelector.intent(mCamera ? PictureSelectorActivity.MODE_CAMERA
                : PictureSelectorActivity.MODE_GALLERY, mTheme);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mMimeType);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, mMinSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN, mSpanCount);
        intent.putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_MEDIA, mSelected);
        mSelector.getActivity().startActivityForResult(intent, requestCode);
    }
}
