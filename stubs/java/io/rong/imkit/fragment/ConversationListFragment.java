// Stand-in for RongCloud IMKit's ConversationListFragment (the IM SDK is not served): the current
// user's conversations, latest first, with the summary their item provider gives and the unread
// count; tapping one opens it with RongIM.startConversation. Discussions and system conversations are
// folded into one row per type, which opens the app's screen for rong://<package>/conversation/
// subconversationlist?type=<type>.
package io.rong.imkit.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ConversationListFragment extends Fragment {

    /**
     * Folding is fixed to these two types here, whereas the library reads which conversation types
     * to show, and which of them to fold, from the URI of the activity that holds the fragment.
     */
    private static final List<Conversation.ConversationType> FOLDED =
            Arrays.asList(Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM);
    private ConversationListAdapter adapter;

    /** How a message without an item provider reads: a text message's text, else its type. */
    static CharSequence plainText(MessageContent content) {
        return content instanceof TextMessage ? ((TextMessage) content).getContent()
                : "[" + content.getClass().getSimpleName() + "]";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        adapter = new ConversationListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation item = adapter.getItem(position);
                if (FOLDED.contains(item.getConversationType())) {
                    openFolded(item.getConversationType());
                    return;
                }
                RongIM.getInstance().startConversation(getActivity(), item.getConversationType(),
                        item.getConversationTargetId(), item.getUIConversationTitle());
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            refresh();
        }
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        List<UIConversation> items = new ArrayList<>();
        Set<Conversation.ConversationType> folded = new HashSet<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            Conversation.ConversationType type = conversation.getConversationType();
            if (FOLDED.contains(type) && !folded.add(type)) {
                continue;
            }
            MessageContent content = conversation.getLatestMessage().getContent();
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
            CharSequence summary = provider == null ? null : provider.getContentSummary(getActivity(), content);
            items.add(new UIConversation(conversation, FOLDED.contains(type)
                    ? (type == Conversation.ConversationType.DISCUSSION ? "讨论组" : "系统消息")
                    : ConversationActivity.titleOf(type, conversation.getTargetId()),
                    summary != null ? summary : plainText(content)));
        }
        adapter.setItems(items);
    }

    private void openFolded(Conversation.ConversationType type) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + getActivity().getPackageName()
                + "/conversation/subconversationlist?type=" + type.name().toLowerCase(Locale.ROOT)));
        ComponentName screen = intent.resolveActivity(getActivity().getPackageManager());
        if (screen != null) {
            startActivity(intent.setComponent(screen));
        }
    }
}
