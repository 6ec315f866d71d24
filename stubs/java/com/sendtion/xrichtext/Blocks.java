// Part of the xrichtext stand-in (com.sendtion.xrichtext): builds the image and product blocks that
// RichTextEditor and RichTextView share.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class Blocks {

    private Blocks() {
    }

    /** A full-width picture: a local file decoded to about width pixels, or a url loaded by Glide. */
    static DataImageView image(Context context, String path, boolean internet, int width) {
        final DataImageView view = new DataImageView(context);
        view.absolutePath = path;
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (internet) {
            Glide.with(context).load(path).asBitmap().into(new SimpleTarget<Bitmap>(width, width * 3) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    view.setImageBitmap(resource);
                }
            });
        } else {
            view.setImageBitmap(decode(path, width));
        }
        return view;
    }

    /** Decodes a file, halving it while it is more than twice as wide as needed; null if unreadable. */
    private static Bitmap decode(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > width * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A product card: its picture, name and price. */
    static View product(Context context, String name, String price, String src) {
        LinearLayout card = new LinearLayout(context);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setBackgroundColor(0xFFF2F2F2);
        int pad = dp(context, 8);
        card.setPadding(pad, pad, pad, pad);
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setBackgroundColor(0xFFDDDDDD);
        card.addView(picture, new LinearLayout.LayoutParams(dp(context, 64), dp(context, 64)));
        if (src != null && src.length() > 0) {
            Glide.with(context).load(src).into(picture);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextColor(0xFF333333);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        texts.addView(nameView);
        TextView priceView = new TextView(context);
        priceView.setText("¥" + price);
        priceView.setTextColor(0xFFE53935);
        texts.addView(priceView);
        card.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        lp.bottomMargin = pad;
        card.setLayoutParams(lp);
        return card;
    }

    static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
