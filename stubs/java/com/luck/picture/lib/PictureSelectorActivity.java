// Stand-in for PictureSelector's screens (com.luck.picture.lib): one activity in four modes.
// Gallery: lists the image or video files in the device's shared Pictures, DCIM and Movies folders,
// newest first, lets the user tick up to the maximum, and returns them as LocalMedia (Parcelable,
// under EXTRA_RESULT) with RESULT_OK. Camera: there is no camera here, so it answers RESULT_CANCELED.
// Preview: shows picked images full screen. Play: plays a video or audio file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_SPAN = "picture_span";
    static final String EXTRA_MEDIA = "picture_media";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_PATH = "picture_path";
    static final String EXTRA_RESULT = "extra_result_media";

    static final String MODE_GALLERY = "gallery";
    static final String MODE_CAMERA = "camera";
    static final String MODE_PREVIEW = "preview";
    static final String MODE_PLAY = "play";

    private static final String[] IMAGE_TYPES = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png",
            "gif", "image/gif", "webp", "image/webp", "bmp", "image/bmp"};
    private static final String[] VIDEO_TYPES = {"mp4", "video/mp4", "3gp", "video/3gpp", "webm", "video/webm",
            "mkv", "video/x-matroska", "mov", "video/quicktime"};

    private final List<LocalMedia> mFiles = new ArrayList<>();
    private ArrayList<LocalMedia> mSelected;
    private int mMax;
    private int mMin;
    private int mCellSize;
    private Button mDone;
    private BaseAdapter mAdapter;
    private final LruCache<String, Bitmap> mThumbs = new LruCache<>(60);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String mode = intent.getStringExtra(EXTRA_MODE);
        // The camera mode finishes at once with RESULT_CANCELED, unlike the library, which opens
        // the device camera and returns the photo or video taken.
        if (MODE_CAMERA.equals(mode)) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (MODE_PREVIEW.equals(mode)) {
            showPreview(mediaExtra(intent), intent.getIntExtra(EXTRA_POSITION, 0));
        } else if (MODE_PLAY.equals(mode)) {
            showPlayer(intent.getStringExtra(EXTRA_PATH));
        } else {
            showGallery(intent);
        }
    }

    private static ArrayList<LocalMedia> mediaExtra(Intent intent) {
        ArrayList<LocalMedia> media = intent.getParcelableArrayListExtra(EXTRA_MEDIA);
        return media != null ? media : new ArrayList<LocalMedia>();
    }

    // ---- gallery ----

    private void showGallery(Intent intent) {
        boolean video = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        mMax = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        mMin = intent.getIntExtra(EXTRA_MIN, 0);
        mSelected = mediaExtra(intent);
        int span = Math.max(1, intent.getIntExtra(EXTRA_SPAN, 4));
        mCellSize = getResources().getDisplayMetrics().widthPixels / span;
        setTitle(video ? "视频" : "图片");

        String[] types = video ? VIDEO_TYPES : IMAGE_TYPES;
        // The gallery walks only the public Pictures, DCIM and Movies folders and their
        // subfolders, matching by file extension, unlike the library, which lists media by
        // querying the MediaStore; files saved anywhere else, such as Download, never appear.
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            scan(Environment.getExternalStoragePublicDirectory(dir), types);
        }
        Collections.sort(mFiles, new Comparator<LocalMedia>() {
            @Override
            public int compare(LocalMedia a, LocalMedia b) {
                return Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mFiles.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(video ? "没有找到视频" : "没有找到图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(span);
            mAdapter = new GalleryAdapter();
            grid.setAdapter(mAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggle(mFiles.get(position));
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        mDone = new Button(this);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is returned exactly as ticked, with no compression or cropping
                // pass, since this screen runs neither.
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EXTRA_RESULT, mSelected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(mDone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();
    }

    private void scan(File dir, String[] types) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, types);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            String extension = name.substring(name.lastIndexOf('.') + 1);
            for (int i = 0; i < types.length; i += 2) {
                if (types[i].equals(extension) && indexOf(mFiles, file.getPath()) < 0) {
                    mFiles.add(new LocalMedia(file.getPath(), types[i + 1]));
                }
            }
        }
    }

    private static int indexOf(List<LocalMedia> list, String path) {
        for (int i = 0; i < list.size(); i++) {
            if (path.equals(list.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(LocalMedia media) {
        int index = indexOf(mSelected, media.getPath());
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mMax == 1) {
            mSelected.clear();
            mSelected.add(media);
        } else if (mSelected.size() < mMax) {
            mSelected.add(media);
        } else {
            Toast.makeText(this, "最多可以选择" + mMax + "个", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
        mDone.setEnabled(mSelected.size() >= Math.max(1, mMin));
    }

    private Bitmap thumbnail(LocalMedia media) {
        Bitmap bitmap = mThumbs.get(media.getPath());
        if (bitmap == null) {
            if (PictureMimeType.pictureToVideo(media.getPictureType()) == 2) {
                bitmap = ThumbnailUtils.createVideoThumbnail(media.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            } else {
                bitmap = decode(media.getPath(), mCellSize);
            }
            if (bitmap != null) {
                mThumbs.put(media.getPath(), bitmap);
            }
        }
        return bitmap;
    }

    /** The image at path, scaled down to about size pixels; null if it can't be read. */
    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private class GalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return mFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PictureSelectorActivity.this);
                cell.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellSize));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView name = new TextView(PictureSelectorActivity.this);
                name.setTextColor(Color.WHITE);
                name.setBackgroundColor(0x88000000);
                name.setSingleLine();
                cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                TextView badge = new TextView(PictureSelectorActivity.this);
                badge.setTextColor(Color.WHITE);
                badge.setGravity(Gravity.CENTER);
                int side = mCellSize / 4;
                cell.addView(badge, new FrameLayout.LayoutParams(side, side, Gravity.TOP | Gravity.END));
            }
            LocalMedia media = mFiles.get(position);
            ((ImageView) cell.getChildAt(0)).setImageBitmap(thumbnail(media));
            ((TextView) cell.getChildAt(1)).setText(new File(media.getPath()).getName());
            int index = indexOf(mSelected, media.getPath());
            TextView badge = (TextView) cell.getChildAt(2);
            badge.setText(index >= 0 ? String.valueOf(index + 1) : "");
            badge.setBackgroundColor(index >= 0 ? 0xff22aa22 : 0x66ffffff);
            cell.setForeground(index >= 0 ? new ColorDrawable(0x4022aa22) : null);
            return cell;
        }
    }

    // ---- preview and play ----

    private void showPreview(final List<LocalMedia> medias, int position) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        final ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (medias.isEmpty()) {
            return;
        }
        final int[] current = {Math.max(0, Math.min(position, medias.size() - 1))};
        final int size = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                String path = medias.get(current[0]).getPath();
                Bitmap bitmap = decode(path, size);
                image.setImageBitmap(bitmap);
                label.setText(bitmap == null ? path : "");
                setTitle((current[0] + 1) + "/" + medias.size());
            }
        };
        show.run();
        // A tap anywhere moves to the next image and wraps from the last back to the first, unlike
        // the library's preview, which pages between items by swiping.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current[0] = (current[0] + 1) % medias.size();
                show.run();
            }
        });
    }

    private void showPlayer(String path) {
        VideoView player = new VideoView(this);
        player.setMediaController(new MediaController(this));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        setTitle(path != null ? new File(path).getName() : "");
        if (path != null) {
            player.setVideoPath(path);
            player.start();
        }
    }
}
