package com.talrevex.xuanhelp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Image helpers for Fresco views.
 */
public class WWImageUtil {

    /** The picture is shrunk by this factor and drawn back at full size, which blurs it. */
    private static final int BLUR_SCALE = 16;

    /**
     * The Uri Fresco loads a local file from.
     */
    public static Uri getPicUri(File file) {
        return Uri.fromFile(file);
    }

    /**
     * Shows the image at url (as UriUtil.getImage reads it) blurred, as a background; with no url
     * the view is cleared.
     */
    public static void setImageBlur(SimpleDraweeView view, String url) {
        Uri uri = UriUtil.getImage(url);
        if (uri == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(Bitmap bitmap) {
                        int w = Math.max(1, bitmap.getWidth() / BLUR_SCALE);
                        int h = Math.max(1, bitmap.getHeight() / BLUR_SCALE);
                        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
                        new Canvas(bitmap).drawBitmap(small, null,
                                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                new Paint(Paint.FILTER_BITMAP_FLAG));
                        small.recycle();
                    }
                })
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
