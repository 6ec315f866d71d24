// Stand-in for RongCloud IMKit's ConversationFragment (the IM SDK is not served): the messages of one
// conversation, each drawn by the item provider registered for its content class (plain text for
// TextMessage and unprovided types), above a RongExtension input bar. A tap goes to the provider's
// onItemClick; a long press checks or unchecks a message for getCheckedMessages, and while messages are
// checked a bar offers the "more" click actions (getMoreClickActions) for them.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final List<Message> checked = new ArrayList<>();
    private ListView listView;
    private MessageAdapter adapter;
    private IPluginModule resultPlugin;
    private LinearLayout actionBar;
    private static final List<IClickActions> MORE_ACTIONS = new ArrayList<>();

    /** Adds an action to the bar that the conversations' multi-select shows. */
    public static void addMoreClickAction(IClickActions action) {
        for (IClickActions added : MORE_ACTIONS) {
            if (added.getClass() == action.getClass()) {
                return;
            }
        }
        MORE_ACTIONS.add(action);
    }

    public List<IClickActions> getMoreClickActions() {
        return new ArrayList<>(MORE_ACTIONS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = Conversation.ConversationType.valueOf(getArguments().getString(ConversationActivity.EXTRA_TYPE));
        targetId = getArguments().getString(ConversationActivity.EXTRA_TARGET_ID);
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        actionBar = new LinearLayout(context);
        actionBar.setGravity(Gravity.CENTER);
        actionBar.setVisibility(View.GONE);
        for (final IClickActions action : getMoreClickActions()) {
            ImageView button = new ImageView(context);
            button.setImageDrawable(action.obtainDrawable(context));
            button.setTag(action);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick(ConversationFragment.this);
                }
            });
            actionBar.addView(button);
        }
        root.addView(actionBar);
        root.addView(new RongExtension(context, this, type, targetId));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Reloads the conversation's messages (which marks them read). */
    public void refresh() {
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getMessages(type, targetId));
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    public List<Message> getCheckedMessages() {
        return new ArrayList<>(checked);
    }

    /** Starts the plugin's screen; its result goes back to the plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultPlugin != null) {
            resultPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Message message = getItem(position);
            final UIMessage uiMessage = new UIMessage(message);
            final IContainerItemProvider.MessageProvider provider =
                    RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            boolean mine = message.getSenderUserId() != null
                    && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setBackgroundColor(checked.contains(message) ? 0xFFCCE5FF : Color.TRANSPARENT);

            TextView sender = new TextView(context);
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            sender.setText(user == null || user.getName() == null ? message.getSenderUserId() : user.getName());
            sender.setTextColor(Color.GRAY);
            row.addView(sender);

            View body;
            if (provider != null) {
                body = provider.newView(context, row);
                provider.bindView(body, position, message.getContent(), uiMessage);
            } else {
                TextView text = new TextView(context);
                text.setTextColor(Color.BLACK);
                text.setText(ConversationListFragment.plainText(message.getContent()));
                body = text;
            }
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (provider != null) {
                        provider.onItemClick(v, position, message.getContent(), uiMessage);
                    }
                }
            });
            body.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press here only checks or unchecks the message; in the library a long
                    // press opens a menu of message actions such as copy and delete.
                    if (!checked.remove(message)) {
                        checked.add(message);
                    }
                    actionBar.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
                    notifyDataSetChanged();
                    return true;
                }
            });
            row.addView(body);
            return row;
        }
    }
}
