/*
 * Lets the user pick one short video from the gallery and returns it to the caller. The picker
 * opens as soon as the screen starts and again on each tap of the pick button. onActivityResult
 * takes the first chosen file, saves a still of it through saveThumb and finishes with both paths.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 小视频：没有相机时从相册选一段视频。
 * Answers its caller with result code 101: "url" is the video file, "path" a JPEG still of it.
 */
@WLayout(layoutId = R.layout.activity_test_video)
public class TestVideoActivity extends BaseActivity {

    /**
     * Private request code that onActivityResult matches before it reads the picker's answer.
     */
    private static final int PICK_VIDEO = 188;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_pick_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickVideo();
            }
        });
        // Opened straight away so the screen needs no tap first; the button reopens the picker
        // after a cancel.
        pickVideo();
    }

    private void pickVideo() {
        // Single selection of videos limited to 10 seconds, so at most one file comes back.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .videoMaxSecond(10)
                .forResult(PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the activity open on its button with no result set.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.isEmpty()) {
                return;
            }
            String url = list.get(0).getPath();
            Intent intent = new Intent();
            intent.putExtra("path", saveThumb(url));
            intent.putExtra("url", url);
            // Result code 101 is used instead of RESULT_OK, so callers must test for 101.
            setResult(101, intent);
            finish();
        }
    }

    /**
     * Writes the video's first frame to the cache; the path is returned even when no frame could
     * be read, and the caller then shows no still.
     */
    private String saveThumb(String videoPath) {
        // The timestamp gives each call its own file in the app's cache directory.
        File file = new File(getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes JPEG at quality 90; try-with-resources closes the stream even when
                // writing fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getPath();
    }
}
