/*
 * Full-screen gallery that pages through a list of image URLs, one zoomable PhotoDraweeView per
 * page, starting at a requested index. startImagePagerActivity copies the URLs and the index into
 * the Intent, and onCreate reads them back. onCreate then attaches ImageAdapter to the ViewPager
 * and keeps a "current/total" indicator in step with page changes. Each page loads its URL through
 * Fresco and, once the image arrives, passes the decoded width and height to the view. Tapping any
 * page closes the activity.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.photodrawee.OnViewTapListener;
import com.talrevex.xuanhelp.view.custom.photodrawee.PhotoDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, zoomable pictures (their urls), opened at the given position; a tap closes it.
 */
@WLayout(layoutId = R.layout.activity_image_pager)
public class ImagePagerActivity extends BaseActivity {
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";

    private ArrayList<String> imgUrls;
    private TextView tvIndicator;

    /**
     * Starts the viewer. imageSize is the size of the thumbnail that was tapped.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because string-list extras must be
        // ArrayList<String>, so any List implementation can be passed in.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // Falls back to the first page when no position was sent.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_images);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The listener is added before this call so that later selections update the indicator.
        viewPager.setCurrentItem(position);
        // The indicator is also set directly because ViewPager fires no onPageSelected when the
        // item does not change, for example at index 0. getCurrentItem is used instead of position
        // because ViewPager clamps an out-of-range index into 0..count-1.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // A single image shows no indicator. Otherwise the zero-based position is shown one-based,
        // so position 2 of 5 reads "3/5".
        tvIndicator.setText(imgUrls.size() > 1 ? (position + 1) + "/" + imgUrls.size() : "");
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for each page that is instantiated; destroyItem removes the
            // pages ViewPager no longer keeps.
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(mContext);
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            // Passing the view's current controller lets Fresco reuse it; since the view was just
            // created, it has none yet.
            photoDraweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getImage(imgUrls.get(position)))
                    .setOldController(photoDraweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            // imageInfo can be null, and in that case the view is not given a
                            // size.
                            if (imageInfo != null) {
                                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    })
                    .build());
            container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity is enough because instantiateItem returns the page view itself as the key.
            return view == object;
        }
    }

    /**
     * Width and height of the tapped thumbnail.
     */
    public static class ImageSize {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
