/*
 * Acts as the ExpandableListView adapter for a list of stores with their products, and builds
 * every row in code behind view holders. Clicks don't change check or count state here: the store
 * and product boxes, minus/plus and delete each report through a listener, and the screen edits
 * the data and refreshes. setupAllChecked is the only method here that writes check flags. Each
 * check-box click calls its listener first and then notifyAllChecked, so a change the screen makes
 * at once is counted in the select-all answer. A store whose product list is null is treated as
 * empty everywhere, through items().
 */
package com.talrevex.xuanhelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.model.shop.entity.CartListData;
import com.talrevex.xuanhelp.model.shop.entity.CartPrdDetail;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.custom.callback.OnClickAddCloseListenter;
import com.talrevex.xuanhelp.view.custom.callback.OnClickDeleteListenter;
import com.talrevex.xuanhelp.view.custom.callback.OnClickListenterModel;
import com.talrevex.xuanhelp.view.custom.callback.OnViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart, one group per store and one row per product. A store's check box and a product's
 * check box report to the screen, which updates the data; then the adapter says whether every
 * product that can be bought (status "1" or "3") is checked. "-" and "+" report a product's count
 * with status 1 (minus) or 2 (plus). removeGoods reports each checked product's id for deletion.
 */
public class CartExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Called once per checked product, always with true and that product's id.
     */
    public interface OnCheckHasGoodsListener {
        void onCheckHasGoods(boolean isHasGoods, String goods_id);
    }

    /**
     * Told whether every product that can be bought is checked.
     */
    public interface OnAllCheckedBoxNeedChangeListener {
        void onCheckedBoxNeedChange(boolean allChecked);
    }

    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the screen's edits show after
     * notifyDataSetChanged; a null list becomes an empty list owned by the adapter.
     */
    private final List<CartListData> mData;
    private OnViewItemClickListener onItemClickListener;
    private OnClickListenterModel onClickListenterModel;
    private OnClickDeleteListenter onClickDeleteListenter;
    private OnCheckHasGoodsListener onCheckHasGoodsListener;
    private OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;
    private OnClickAddCloseListenter onClickAddCloseListenter;

    public CartExpandAdapter(Context context, ExpandableListView listView, ArrayList<CartListData> data) {
        mContext = context;
        mData = data == null ? new ArrayList<CartListData>() : data;
    }

    public void setOnItemClickListener(OnViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnClickListenterModel(OnClickListenterModel listener) {
        onClickListenterModel = listener;
    }

    public void setOnClickDeleteListenter(OnClickDeleteListenter listener) {
        onClickDeleteListenter = listener;
    }

    public void setOnCheckHasGoodsListener(OnCheckHasGoodsListener listener) {
        onCheckHasGoodsListener = listener;
    }

    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener listener) {
        onAllCheckedBoxNeedChangeListener = listener;
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter listener) {
        onClickAddCloseListenter = listener;
    }

    /**
     * Checks or unchecks every store and every product that can be bought.
     */
    public void setupAllChecked(boolean isChecked) {
        // Stores are set whatever their products are. A product whose status is neither "1" nor
        // "3" keeps its own flag, so an unbuyable product checked earlier stays checked.
        for (CartListData group : mData) {
            group.setIscheck(isChecked);
            for (CartPrdDetail item : items(group)) {
                if (isBuyable(item)) {
                    item.setIscheck(isChecked);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reports the id of every checked product for deletion; with none checked it asks for a
     * choice.
     */
    public void removeGoods() {
        // Collects checked products from every store, whatever their status.
        List<String> ids = new ArrayList<>();
        for (CartListData group : mData) {
            for (CartPrdDetail item : items(group)) {
                if (item.isIscheck()) {
                    ids.add(item.getId());
                }
            }
        }
        if (ids.isEmpty()) {
            ToastUtil.shortToast(mContext, "请选择要删除的商品");
            return;
        }
        // Only reports the ids; nothing is removed from mData here, so the screen does the removal
        // and the refresh.
        if (onCheckHasGoodsListener != null) {
            for (String id : ids) {
                onCheckHasGoodsListener.onCheckHasGoods(true, id);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose product list is null counts 0 rows.
        return items(mData.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items(mData.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new row and its holder are built only when there is no view to reuse; a reused row
        // returns its holder through the tag.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(8), dp(8), dp(8), dp(8));
            row.setBackgroundColor(Color.WHITE);
            holder = new GroupHolder();
            holder.checkBox = new CheckBox(mContext);
            holder.name = text(16, Color.parseColor("#333333"));
            row.addView(holder.checkBox);
            row.addView(holder.name);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Every bind reads from the data, since a reused row may have shown another store.
        CartListData group = mData.get(groupPosition);
        holder.name.setText(group.getStore_name());
        holder.checkBox.setChecked(group.isIscheck());
        // The listener is set again on every bind so it captures this row's groupPosition,
        // replacing the one from the row's earlier use. By the time onClick runs the box has
        // already toggled, so isChecked() is the new state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(((CheckBox) v).isChecked(), v, groupPosition);
                }
                // Runs after the screen's listener, so any change it made to the data is counted.
                notifyAllChecked();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(8), dp(6), dp(8), dp(6));
            holder = new ChildHolder();
            holder.checkBox = new CheckBox(mContext);
            row.addView(holder.checkBox);
            holder.image = new SimpleDraweeView(mContext);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(64), dp(64));
            imageParams.rightMargin = dp(8);
            row.addView(holder.image, imageParams);
            LinearLayout info = new LinearLayout(mContext);
            info.setOrientation(LinearLayout.VERTICAL);
            holder.name = text(15, Color.parseColor("#333333"));
            holder.sku = text(13, Color.parseColor("#999999"));
            holder.price = text(15, Color.parseColor("#E4393C"));
            info.addView(holder.name);
            info.addView(holder.sku);
            info.addView(holder.price);
            row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.minus = text(20, Color.parseColor("#333333"));
            holder.minus.setText("-");
            holder.count = text(15, Color.parseColor("#333333"));
            holder.plus = text(20, Color.parseColor("#333333"));
            holder.plus.setText("+");
            holder.minus.setGravity(Gravity.CENTER);
            holder.count.setGravity(Gravity.CENTER);
            holder.plus.setGravity(Gravity.CENTER);
            row.addView(holder.minus, new LinearLayout.LayoutParams(dp(32), dp(32)));
            row.addView(holder.count, new LinearLayout.LayoutParams(dp(36), dp(32)));
            row.addView(holder.plus, new LinearLayout.LayoutParams(dp(32), dp(32)));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Final so the minus and plus listeners read this product's count at click time.
        final CartPrdDetail item = items(mData.get(groupPosition)).get(childPosition);
        holder.name.setText(item.getItem_name());
        holder.sku.setText(item.getSku_name());
        holder.price.setText("¥ " + item.getPrice());
        holder.count.setText(item.getItem_count());
        holder.image.setImageURI(UriUtil.getImage(item.getTheme_img()));
        // Products that can no longer be bought can't be checked or counted.
        boolean buyable = isBuyable(item);
        // A disabled box ignores taps but still shows the stored check flag.
        holder.checkBox.setEnabled(buyable);
        holder.checkBox.setChecked(item.isIscheck());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenterModel != null) {
                    onClickListenterModel.onItemClick(((CheckBox) v).isChecked(), v, groupPosition, childPosition);
                }
                notifyAllChecked();
            }
        });
        holder.minus.setEnabled(buyable);
        holder.plus.setEnabled(buyable);
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddCloseListenter != null) {
                    // 1 means minus and 2 means plus; the current count goes along. The adapter
                    // leaves the count unchanged, so the screen must update it and refresh.
                    onClickAddCloseListenter.onItemClick(v, 1, groupPosition, childPosition, count(item));
                }
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddCloseListenter != null) {
                    onClickAddCloseListenter.onItemClick(v, 2, groupPosition, childPosition, count(item));
                }
            }
        });
        return convertView;
    }

    /**
     * Tells the screen whether every product that can be bought is now checked (false when there
     * is none).
     */
    private void notifyAllChecked() {
        // With no listener there is nothing to report, so the scan is skipped.
        if (onAllCheckedBoxNeedChangeListener == null) {
            return;
        }
        // Tracks whether at least one buyable product exists. For example, a checked "1" product
        // plus an unchecked "2" product gives true, since "2" is skipped; a cart with no buyable
        // product gives false.
        boolean any = false;
        for (CartListData group : mData) {
            for (CartPrdDetail item : items(group)) {
                if (isBuyable(item)) {
                    // The first unchecked buyable product settles the answer as false and ends the
                    // scan.
                    if (!item.isIscheck()) {
                        onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(false);
                        return;
                    }
                    any = true;
                }
            }
        }
        onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(any);
    }

    private static boolean isBuyable(CartPrdDetail item) {
        // Status is compared as text, so a null or any other status is not buyable.
        return "1".equals(item.getStatus()) || "3".equals(item.getStatus());
    }

    private static List<CartPrdDetail> items(CartListData group) {
        // Returns a fresh empty list for a null product list without storing it back, so nothing
        // added to the result reaches the store.
        return group.getItem() == null ? new ArrayList<CartPrdDetail>() : group.getItem();
    }

    private static int count(CartPrdDetail item) {
        try {
            // A count that is not a number is passed on as 1: "abc" gives 1, and so does null,
            // because Integer.parseInt(null) throws NumberFormatException.
            return Integer.parseInt(item.getItem_count());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * setTextSize(float) is in sp, so sizes scale with the user's font setting.
     */
    private TextView text(int sp, int color) {
        TextView view = new TextView(mContext);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates; at a density of 2.75, dp(8) is 22.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density);
    }

    private static class GroupHolder {
        CheckBox checkBox;
        TextView name;
    }

    private static class ChildHolder {
        CheckBox checkBox;
        SimpleDraweeView image;
        TextView name;
        TextView sku;
        TextView price;
        TextView minus;
        TextView count;
        TextView plus;
    }
}
