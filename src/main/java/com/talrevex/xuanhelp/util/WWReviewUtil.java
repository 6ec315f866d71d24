package com.talrevex.xuanhelp.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.talrevex.xuanhelp.util.common.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The review folder on external storage: reduced copies of the pictures a form uploads are kept
 * there until the form is opened again.
 */
public class WWReviewUtil {

    /** Longest edge, in pixels, that an uploaded picture is reduced to. */
    private static final int MAX_SIZE = 1280;

    private static File getReviewDir() {
        return new File(Environment.getExternalStorageDirectory(), "XuanHelp/review");
    }

    public static void createReviewFile() {
        getReviewDir().mkdirs();
    }

    /**
     * A path in the review folder for a temporary picture.
     */
    public static String getTempPath() {
        return new File(getReviewDir(), "temp.jpg").getAbsolutePath();
    }

    /**
     * Deletes every file in the review folder.
     */
    public static void delTempReviewImage() {
        File[] files = getReviewDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the picture at path if it is one of the review folder's copies; pictures elsewhere
     * (the user's own) are left alone.
     */
    public static void delTempReviewImage(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (getReviewDir().equals(file.getParentFile())) {
            file.delete();
        }
    }

    /**
     * Writes a reduced JPEG copy of the picture at path into the review folder and returns the
     * copy's path; the original path when the picture cannot be read or the copy cannot be written.
     */
    public static String getCompressPath(String path) {
        Bitmap bitmap = ImageUtil.getSmallBitmap(path, MAX_SIZE, MAX_SIZE);
        if (bitmap == null) {
            return path;
        }
        createReviewFile();
        File file = new File(getReviewDir(), System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
