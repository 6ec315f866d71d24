// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureConfig): the constants the callers read.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: one file. */
    public static final int SINGLE = 1;
    /** selectionMode: up to maxSelectNum files. */
    public static final int MULTIPLE = 2;
    /** The request code callers give forResult; 188, as ShoppingAddPrdAllInfoModifyActivity expects it. */
    public static final int CHOOSE_REQUEST = 188;
    /** A request code apart from CHOOSE_REQUEST, for a camera-only pick whose one photo is appended. */
    public static final int REQUEST_CAMERA = 909;
}
