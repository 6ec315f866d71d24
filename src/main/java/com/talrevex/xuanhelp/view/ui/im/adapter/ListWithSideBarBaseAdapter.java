/*
 * Base for RecyclerView adapters that also index sections for a side bar; subclasses supply
 * updateData.
 */
package com.talrevex.xuanhelp.view.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.SectionIndexer;

import java.util.List;

/**
 * 带侧边栏的列表适配器基类
 */

public abstract class ListWithSideBarBaseAdapter<V, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
        implements SectionIndexer {

    public abstract void updateData(List<V> data);
}
