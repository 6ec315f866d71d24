/*
 * Shows the liked-by names as a single spannable text. setDatas only stores the list, and
 * notifyDataSetChanged rebuilds the whole text from it. Each name gets a NameSpan carrying its
 * list index, and the span reports that index to the listener when tapped. Null data gives empty
 * text.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talrevex.xuanhelp.model.circle.entity.CircleZanData;

import java.util.List;

/**
 * The names of the users who liked a post, comma separated; tapping a name reports its index in
 * the list.
 */
public class PraiseListView extends TextView {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private List<CircleZanData> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setDatas(List<CircleZanData> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Rebuilds the text from the data last set.
     */
    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i > 0) {
                    // A full-width comma goes before every name but the first, so it is never part
                    // of a clickable span.
                    builder.append("，");
                }
                String name = datas.get(i).getUser_nickname();
                int start = builder.length();
                builder.append(name == null ? "" : name);
                // The span covers just this name's characters and remembers i as the index to
                // report.
                builder.setSpan(new NameSpan(i), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The whole text is replaced, so the spans from an earlier build do not remain.
        setText(builder);
    }

    private class NameSpan extends ClickableSpan {
        private final int position;

        NameSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Names are drawn in the same blue as comment names and without the default link
            // underline.
            ds.setColor(Color.parseColor("#576B95"));
            ds.setUnderlineText(false);
        }
    }
}
