/*
 * Two stacked TextViews make up the view: the content, and a blue toggle link that starts hidden.
 * setText resets to collapsed and defers the line-count check with post, because the count is only
 * known after layout. The toggle flips expanded, and apply sets the line cap and the link label.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A post's text, cut to MAX_LINES lines with a "全文" (full text) link under it when longer; the
 * link switches to "收起" (collapse) and back.
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 6;

    private final TextView contentText;
    private final TextView toggleText;
    /**
     * False means the text is capped at MAX_LINES and the link reads "全文". Every setText resets it
     * to false.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#333333"));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText = new TextView(context);
        toggleText.setTextColor(Color.parseColor("#576B95"));
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle only flips the state. apply then re-caps the text and relabels the
                // link.
                expanded = !expanded;
                apply();
            }
        });
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows text collapsed. Whether the link is needed is known once the text is laid out.
     */
    public void setText(CharSequence text) {
        expanded = false;
        // The cap is lifted before the new text is set, so the line count read after layout
        // belongs to the uncapped text and not to an earlier collapsed state.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text);
        toggleText.setVisibility(GONE);
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // For example, 8 lines shows the link and apply then cuts the text to 6 lines. 4
                // lines hides the link, and the cap of 6 has no effect.
                toggleText.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE);
                apply();
            }
        });
    }

    private void apply() {
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        toggleText.setText(expanded ? "收起" : "全文");
    }
}
