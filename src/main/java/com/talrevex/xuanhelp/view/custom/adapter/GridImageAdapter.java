/*
 * Builds each tile in code as an 80dp square with a center-cropped image and one label whose role
 * depends on the view type. The item count is the list size, plus one trailing add slot while the
 * list is below selectMax, and the add slot is recognized only by its position equalling
 * list.size(). Picture tiles show the compressed file when there is one. The × button removes its
 * item from the list, rebinds everything and then tells the delete listener. setList and
 * setSelectMax do not notify, so the caller must refresh the adapter after using them.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures of a form as square tiles, each with a "×" that takes it out of the list,
 * followed by a "+" tile while fewer than selectMax are chosen. The list is the screen's own: a
 * removal changes it in place.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnDeleteClickListener {
        void onDeleteItemClick();
    }

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Before setList is called the list is empty, so the grid shows only the add tile.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * At the default of 9, the add tile disappears once nine pictures are chosen.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OnDeleteClickListener mDeleteClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDeleteItemClickListener(OnDeleteClickListener listener) {
        mDeleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures with a maximum of 9 give 4 items, the last being the add tile. 9
        // of 9 give exactly 9 items.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when the count includes the add slot, so a full grid
        // has no add tile.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        int size = (int) (80 * density);
        FrameLayout tile = new FrameLayout(mContext);
        RecyclerView.LayoutParams tileParams = new RecyclerView.LayoutParams(size, size);
        int margin = (int) (4 * density);
        tileParams.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(tileParams);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#EEEEEE"));
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(mContext);
        label.setGravity(Gravity.CENTER);
        // On the add tile the "+" label covers the whole tile. On a picture tile the label is a
        // 20dp "×" in the top-end corner, and that label is the delete button.
        if (viewType == TYPE_ADD) {
            label.setText("+");
            label.setTextSize(32);
            label.setTextColor(Color.parseColor("#999999"));
            tile.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            label.setText("×");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.parseColor("#99000000"));
            int deleteSize = (int) (20 * density);
            tile.addView(label, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        }
        return new ViewHolder(tile, image, label);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add tile shows only its "+", with no picture behind it.
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // A compressed copy, when there is one, is the file that is sent, so it is the one shown.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext).load(new File(path)).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the tile was bound,
                // because removals shift the items after it. NO_POSITION (-1) or an index that is
                // out of date stops the click here.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= list.size()) {
                    return;
                }
                // Removing the item changes the caller's own list. notifyDataSetChanged rebinds
                // every tile, which brings the add tile back once the count falls below selectMax.
                list.remove(index);
                notifyDataSetChanged();
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteItemClick();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The listener receives the position at click time, which can be NO_POSITION
                    // while an update is still pending.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
