package com.talrevex.xuanhelp.util.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image decoding helpers.
 */
public class ImageUtil {

    /**
     * Decodes the image file at a reduced size: halved until it is no larger than about
     * reqWidth x reqHeight. Null when the file is not an image.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
