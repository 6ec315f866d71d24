/*
 * onCreate fixes an optional conversation type from the intent's data and sets the title from it.
 * It also creates the adapter and the tap handler. onResume rebuilds every row from RongIMClient's
 * conversation list each time the screen comes back, so new messages show after returning from a
 * chat. Each row pairs a conversation with the title ConversationActivity.titleOf gives and a
 * one-line summary built by summaryOf.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.adapter.SubConversationListAdapterEx;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The folded conversations of one type (the "type" parameter of the intent's data, e.g.
 * .../subconversationlist?type=discussion; all types without it), drawn by
 * SubConversationListAdapterEx. A tap opens the conversation.
 */
@WLayout(layoutId = R.layout.activity_sub_conversation_list)
public class SubConversationListActivity extends BaseActivity {

    /**
     * Shared by the refresh in onResume and the item-click listener.
     */
    private SubConversationListAdapterEx adapter;
    /**
     * Null means no filter, so conversations of every type are listed.
     */
    private Conversation.ConversationType type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Without data or without a "type" parameter, the type stays null and the layout's own
        // title is kept.
        String typeName = uri == null ? null : uri.getQueryParameter("type");
        if (typeName != null) {
            // upper-casing maps "discussion" to DISCUSSION. A name matching no constant makes
            // valueOf throw. Any matched type other than group, discussion or private is titled
            // "系统消息".
            type = Conversation.ConversationType.valueOf(typeName.toUpperCase());
            ((TextView) findViewById(R.id.tv_title_name)).setText(
                    type == Conversation.ConversationType.GROUP ? "群组" : type == Conversation.ConversationType.DISCUSSION
                            ? "讨论组" : type == Conversation.ConversationType.PRIVATE ? "单聊" : "系统消息");
        }
        ListView listView = (ListView) findViewById(R.id.lv_sub_conversation);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new SubConversationListAdapterEx(mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter's current items, as last set in
                // onResume.
                UIConversation item = adapter.getItem(position);
                RongIM.getInstance().startConversation(mContext, item.getConversationType(),
                        item.getConversationTargetId(), item.getUIConversationTitle());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list on every resume means the whole list is replaced, not merged.
        List<UIConversation> items = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            // Example: with type GROUP, private and discussion conversations are skipped.
            if (type != null && conversation.getConversationType() != type) {
                continue;
            }
            items.add(new UIConversation(conversation,
                    ConversationActivity.titleOf(conversation.getConversationType(), conversation.getTargetId()),
                    summaryOf(conversation.getLatestMessage().getContent())));
        }
        // setItems replaces what the adapter showed before with the list just built.
        adapter.setItems(items);
    }

    /**
     * The summary its item provider gives, else a text message's text, else the message type.
     */
    @SuppressWarnings("unchecked")
    private CharSequence summaryOf(MessageContent content) {
        // The template provider is looked up by the content's runtime class, and the lookup may
        // return null.
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        CharSequence summary = provider == null ? null : provider.getContentSummary(mContext, content);
        if (summary != null) {
            return summary;
        }
        // Example: content whose provider gives no summary and that is not a TextMessage, of class
        // ImageMessage, shows as "[ImageMessage]".
        return content instanceof TextMessage ? ((TextMessage) content).getContent()
                : "[" + content.getClass().getSimpleName() + "]";
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
