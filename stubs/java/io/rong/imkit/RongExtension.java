// Stand-in for RongCloud IMKit's RongExtension (the IM SDK is not served): the conversation screen's
// input bar. A text box and a send button send a TextMessage; the "+" button opens a panel of the
// plugins that the registered extension modules offer for this conversation type, and tapping a
// plugin calls its onClick.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class RongExtension extends LinearLayout {

    private final ConversationFragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;
    private final HorizontalScrollView pluginPanel;

    /**
     * This view is built in code from the fragment and the conversation. The library's
     * RongExtension is a normal view with the (Context, AttributeSet) constructor and is usually
     * inflated from layout XML.
     */
    public RongExtension(Context context, ConversationFragment fragment,
                         Conversation.ConversationType conversationType, String targetId) {
        super(context);
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);

        // This bar holds only a text box, "+" and send. The library's input bar also has voice and
        // emoticon inputs, and the stub has neither.
        LinearLayout bar = new LinearLayout(context);
        bar.setBaselineAligned(false);
        input = new EditText(context);
        input.setHint("输入消息");
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(more);
        bar.addView(send);
        addView(bar);

        LinearLayout plugins = new LinearLayout(context);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                for (IPluginModule plugin : modulePlugins) {
                    plugins.addView(pluginItem(context, plugin));
                }
            }
        }
        pluginPanel = new HorizontalScrollView(context);
        pluginPanel.addView(plugins);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel);
    }

    private View pluginItem(Context context, final IPluginModule plugin) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(size / 4, size / 4, size / 4, size / 4);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(plugin.obtainDrawable(context));
        TextView title = new TextView(context);
        title.setText(plugin.obtainTitle(context));
        item.addView(icon, new LayoutParams(size, size));
        item.addView(title);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                plugin.onClick(fragment, RongExtension.this);
            }
        });
        return item;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
                fragment.refresh();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Toast.makeText(getContext(), "发送失败: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        fragment.startActivityForPluginResult(intent, requestCode, plugin);
    }

    public void collapseExtension() {
        pluginPanel.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
    }
}
