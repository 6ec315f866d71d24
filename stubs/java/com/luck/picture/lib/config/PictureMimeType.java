// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureMimeType): the kinds of media a
// picker lists, and the kind of a picked file's mime type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** 1 image, 2 video, 3 audio, from a mime type such as "image/jpeg"; a missing type is an image. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
