// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia): a picked file, as the picker
// returns it in the result Intent (Parcelable, as the callers read lists of it with
// getParcelableArrayListExtra).
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in.readString(), in.readString());
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    private final String path;
    private final String pictureType;

    public LocalMedia(String path) {
        this(path, null);
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** The mime type, e.g. "image/jpeg" or "video/mp4"; null when only the path is known. */
    public String getPictureType() {
        return pictureType;
    }

    /** No compressor runs here: nothing is compressed, and callers use getPath(). */
    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    /** No cropper runs here: nothing is cut. */
    public String getCutPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(pictureType);
    }
}
