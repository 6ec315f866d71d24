/*
 * Supplies the rows of a ListView, each a vertical LinearLayout built in code. Rows are reused
 * through the holder stored in the row's tag, so only the texts and the city's visibility change
 * when a row is rebound. setPositionEntities swaps in the new list and refreshes the view.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggested places under the destination box: each row shows a place's name and, below it,
 * its city. InputTipTask and PoiSearchTask fill it.
 */
public class RecomandAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Never null: it starts empty, and a null list passed in is replaced by an empty one.
     */
    private List<PositionEntity> mPositionEntities = new ArrayList<>();

    public RecomandAdapter(Context context) {
        mContext = context;
    }

    public void setPositionEntities(List<PositionEntity> entities) {
        mPositionEntities = entities == null ? new ArrayList<PositionEntity>() : entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPositionEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return mPositionEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they do not stay with an entity when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when there is no view to reuse. Reused rows already carry their
        // holder in the tag.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.name = new TextView(mContext);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.name.setTextSize(16);
            holder.city = new TextView(mContext);
            holder.city.setTextColor(Color.parseColor("#999999"));
            row.addView(holder.name);
            row.addView(holder.city);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PositionEntity entity = mPositionEntities.get(position);
        holder.name.setText(entity.address);
        holder.city.setText(entity.city);
        // The city line is hidden when the city is null or empty, so the name row shrinks to a
        // single line.
        holder.city.setVisibility(TextUtils.isEmpty(entity.city) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        TextView city;
    }
}
