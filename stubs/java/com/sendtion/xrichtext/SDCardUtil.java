// Stand-in for xrichtext's SDCardUtil (com.sendtion.xrichtext), written from the app's callers:
// the folder the rich-text editor keeps its pictures in, and saving a bitmap there.
package com.sendtion.xrichtext;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtil {

    /** The editor's picture folder on external storage, ending with a separator; created if absent. */
    public static String getPictureDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "XuanHelp/RichText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Writes the bitmap as a JPEG into getPictureDir() and returns its path; throws if it can't be written. */
    public static String saveToSdCard(Bitmap bitmap) {
        File file = new File(getPictureDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
