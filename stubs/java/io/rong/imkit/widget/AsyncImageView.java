// Stand-in for RongCloud IMKit's AsyncImageView (the IM SDK is not served): an ImageView that loads an
// avatar URL through Glide, showing the default image until (or unless) it arrives.
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultResId);
        } else {
            Glide.with(getContext()).load(url).placeholder(defaultResId).error(defaultResId).into(this);
        }
    }
}
