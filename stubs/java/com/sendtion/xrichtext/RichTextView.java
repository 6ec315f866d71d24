// Stand-in for xrichtext's RichTextView (com.sendtion.xrichtext), written from the app's callers
// (product, campaign details): the read-only counterpart of RichTextEditor, a vertical list of
// text, picture and product blocks added by index. Tapping a picture hands its path or url to
// OnSinglePic.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RichTextView extends LinearLayout {

    public interface OnSinglePic {
        void onSinglePic(String url);
    }

    private OnSinglePic onSinglePic;

    public RichTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSinglePic(OnSinglePic listener) {
        onSinglePic = listener;
    }

    /** The index just past the last block. */
    public int getLastIndex() {
        return getChildCount();
    }

    public void clearAllLayout() {
        removeAllViews();
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextIsSelectable(true);
        int pad = Blocks.dp(getContext(), 4);
        view.setPadding(0, pad, 0, pad);
        addView(view, clamp(index));
    }

    /** Adds a picture from a local file at index. */
    public void addImageViewAtIndex(int index, String imagePath) {
        addImage(index, imagePath, false);
    }

    /** Adds a picture from a url at index. */
    public void addImageViewAtIndexInternet(int index, String imagePath) {
        addImage(index, imagePath, true);
    }

    public void addProdutViewAtIndex(int index, String prdId, String prdName, String prdPrice, String prdSrc) {
        addView(Blocks.product(getContext(), prdName, prdPrice, prdSrc), clamp(index));
    }

    private void addImage(int index, final String path, boolean internet) {
        DataImageView image = Blocks.image(getContext(), path, internet, getWidth());
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSinglePic != null) {
                    onSinglePic.onSinglePic(path);
                }
            }
        });
        addView(image, clamp(index));
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getChildCount()));
    }
}
