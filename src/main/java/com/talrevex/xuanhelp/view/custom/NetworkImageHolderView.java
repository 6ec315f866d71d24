/*
 * Holder for a banner library page. createView builds a center-cropped SimpleDraweeView and keeps
 * it in a field. updateUI loads the page's url into that same view, so createView has to run
 * before updateUI.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.util.UriUtil;

/**
 * One banner page: the image at the page's url, cropped to fill the banner.
 */
public class NetworkImageHolderView implements Holder<String> {

    /**
     * One holder owns one page view, set in createView.
     */
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, String data) {
        imageView.setImageURI(UriUtil.getImage(data));
    }
}
