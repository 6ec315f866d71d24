package com.talrevex.xuanhelp.util.common;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * External storage: whether it is there, and the folder where the app keeps the pictures it saves
 * (the rich-text editors tell a local picture by this folder in its path).
 */
public class SDCardUtil {

    public static boolean isEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The picture folder, ending with "/"; it is created when missing.
     */
    public static String getPictureDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "XuanHelp/Pictures");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Saves the bitmap as a JPEG in the picture folder and returns its path, or "" when it could
     * not be written.
     */
    public static String saveToSdCard(Bitmap bitmap) {
        File file = new File(getPictureDir() + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
