// Stand-in for RongCloud IMKit's SubConversationListAdapter (the IM SDK is not served): the adapter of
// a folded (sub) conversation list, drawn like the main conversation list.
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class SubConversationListAdapter extends ConversationListAdapter {
    public SubConversationListAdapter(Context context) {
        super(context);
    }
}
