/*
 * Each comment becomes one TextView row built from a SpannableStringBuilder, with the names in
 * blue and the text in dark gray. setDatas only stores the list. Nothing is drawn until
 * notifyDataSetChanged removes every child and builds one row per element, so callers must call it
 * after each data change. The click listener is read at tap time, so it can be set before or after
 * the rows are built.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;

import java.util.List;

/**
 * A post's comments, one row each, in list order: "name: text", or "name 回复 other: text" for a
 * reply. Row i is child i, and a tap on it reports i.
 */
public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int NAME_COLOR = Color.parseColor("#576B95");

    /**
     * The list is kept by reference. Changes to it show only after the next notifyDataSetChanged.
     */
    private List<CircleCommentsData> datas;
    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<CircleCommentsData> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Rebuilds the rows from the data last set.
     */
    public void notifyDataSetChanged() {
        // Clearing first keeps child index i equal to list index i, which the reported click
        // positions rely on.
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            addView(createRow(i, datas.get(i)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createRow(final int position, CircleCommentsData data) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, data.getUser_nickname());
        // A null or empty notice nickname makes a plain comment, with no " 回复 " part and no second
        // name.
        if (!TextUtils.isEmpty(data.getNotice_nickname())) {
            builder.append(" 回复 ");
            appendName(builder, data.getNotice_nickname());
        }
        builder.append(": ");
        builder.append(data.getContent() == null ? "" : data.getContent());
        TextView row = new TextView(getContext());
        row.setText(builder);
        row.setTextColor(Color.parseColor("#333333"));
        // This is 2dp in pixels. At density 3 it gives 6 px above and 6 px below the row.
        int padding = (int) (2 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        // position is fixed when the row is built. If the list changes without a rebuild, a tap
        // still reports the old index.
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return row;
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        // The color span covers exactly the characters just appended, from the old length to the
        // new one.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
