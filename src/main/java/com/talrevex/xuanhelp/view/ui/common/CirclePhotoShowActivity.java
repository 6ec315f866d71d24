/*
 * Shows a full-screen, swipeable pager of photos whose sources arrive in the launching intent as a
 * string list, opening at a given index. onCreate reads the list, works out how many pages to show
 * into size, and installs DraweePagerAdapter. The adapter builds one page per position and loads
 * it through Fresco, from a remote URI when the entry starts with "http" and from a local file
 * otherwise. It also captions each page as "n/size". Tapping a photo or the cancel button finishes
 * the activity, and any pager movement hides the cancel button.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.MultiTouchViewPager;
import com.talrevex.xuanhelp.view.custom.photodrawee.OnViewTapListener;
import com.talrevex.xuanhelp.view.custom.photodrawee.PhotoDraweeView;

import java.io.File;
import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_show_photo)
public class CirclePhotoShowActivity extends BaseActivity {

    @BindView(R.id.mtvp_pager)
    MultiTouchViewPager mtvpPager;

    /**
     * Page count returned by getCount and used as the denominator of each caption; it is derived
     * from the list length in onCreate rather than being the length itself.
     */
    int size;
    /**
     * Image sources indexed by pager position: entries beginning with "http" are treated as
     * remote, anything else as a local file path.
     */
    private ArrayList<String> mAlbumPics;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Bound to btn_cancel through the generated view binding; closing the activity is its only
     * effect.
     */
    @OnClick(R.id.btn_cancel)
    void doCanel() {
        finish();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);  //设置沉浸式状态栏

        // Unchecked cast: the "album_pics" extra must be a serializable ArrayList of strings, and
        // it must be present because size() is called on it next.
        mAlbumPics = ((ArrayList<String>) getIntent().getSerializableExtra("album_pics"));

        // Starting page, defaulting to the first photo when the extra is absent.
        int current_index = getIntent().getIntExtra("album_pics_position", 0);

        // Nine entries give 8 pages when the ninth is empty and 9 otherwise; any other length
        // drops the last entry, e.g. 4 entries give size 3 and pages 0..2.
        if (mAlbumPics.size() == 9) {
            if (mAlbumPics.get(8).equals("")) {
                size = 8;
            } else {
                size = 9;
            }
        } else {
            size = (mAlbumPics.size() - 1);
        }
        mtvpPager.setAdapter(new DraweePagerAdapter());
        // Called after setAdapter so the pager already has pages to select.
        mtvpPager.setCurrentItem(current_index);
        // Every scroll callback, selection and scroll-state change hides the cancel button, and
        // nothing in this class makes it visible again.
        mtvpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                btnCancel.setVisibility(View.GONE);
            }

            @Override
            public void onPageSelected(int i) {
                btnCancel.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                btnCancel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each page's key object is the root view it inflates, which destroyItem removes and
     * isViewFromObject compares by identity.
     */
    public class DraweePagerAdapter
            extends PagerAdapter {
        @Override
        public int getCount() {
            return size;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent, so the layout params come from the addView call below
            // rather than from the container.
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_photo_view,
                    null);
            TextView tvPicDesc = (TextView)item.findViewById(R.id.tv_pic_desc);
            final PhotoDraweeView photoDraweeView=(PhotoDraweeView)item.findViewById(R.id.pdv_pic);

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();

            String uri = mAlbumPics.get(position);
            // A single tap on the photo closes the viewer, the same as the cancel button.
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });

            // TextUtils.isEmpty is also true for null, so a null entry becomes "" and the
            // startsWith check below cannot throw.
            if (TextUtils.isEmpty(uri)) {
                uri = "";
            }
            // Both branches build the same caption, e.g. position 0 with size 8 shows "1/8".
            if (mAlbumPics.size() == 1) {
                tvPicDesc.setText((position+1) + "/" + size);
            } else {
                tvPicDesc.setText((position+1) + "/" + size);
            }
            // The "http" prefix also matches "https"; anything else, including "", is wrapped in a
            // File and resolved by WWImageUtil.
            if (uri.startsWith("http")) {
                controller.setUri(UriUtil.getImage(uri));

            } else {
                controller.setUri(WWImageUtil.getPicUri(new File(uri)));

            }

            // Passing the view's current controller lets Fresco reuse it instead of building a
            // fresh one.
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // Once the final image arrives, its pixel width and height go to the zoomable
                    // view; a null ImageInfo leaves the view unchanged.
                    if (imageInfo == null) {
                        return;
                    }
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoDraweeView.setController(controller.build());
            try {
                // -1 and -1 are MATCH_PARENT for width and height; if adding fails, the trace is
                // printed and the page view is still returned.
                container.addView(item, -1, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
