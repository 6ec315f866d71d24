// Stand-in for RongCloud IMKit's conversation list adapter (the IM SDK is not served): one row per
// UIConversation with its title, unread mark and latest-message summary. Subclasses adjust rows in
// newView / bindView.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /**
     * Each row here holds only a title and a one-line summary, while RongCloud's own conversation
     * list rows also show the conversation's portrait and the time of its latest message.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        TextView summary = new TextView(context);
        summary.setTextColor(Color.DKGRAY);
        summary.setSingleLine(true);
        row.addView(title);
        row.addView(summary);
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        LinearLayout row = (LinearLayout) v;
        int unread = data.getUnReadMessageCount();
        String mark = unread == 0 ? "" : data.getUnreadType() == UIConversation.UnreadRemindType.REMIND_ONLY
                ? "  ●" : "  (" + unread + ")";
        ((TextView) row.getChildAt(0)).setText(data.getUIConversationTitle() + mark);
        ((TextView) row.getChildAt(1)).setText(data.getConversationContent());
    }
}
