/*
 * List item holder that inflates a multi-image body into the item's ViewStub and keeps a reference
 * to the resulting MultiImageView.
 */
package com.talrevex.xuanhelp.view.custom.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MultiImageView;

public class ImageViewHolder extends CircleViewHolder {
    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        // 设置多媒体的视图类型是2
        super(itemView, 2);
    }

    @Override
    public void initSubView(int id, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // 多图
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View inflatedView = viewStub.inflate();
        MultiImageView multiImageView = (MultiImageView) inflatedView.findViewById(R.id.multiImagView);
        // If the view is not found, multiImageView keeps its prior value, which may be null.
        if (multiImageView != null) {
            this.multiImageView = multiImageView;
        }
    }
}
