/*
 * Renders CustomMessage entries in a RongIM conversation list. newView inflates the item layout
 * and caches its three text views in a ViewHolder stored as the view tag. bindView later reads
 * that tag to fill in the time, title and content. Clicks go to the listener given at
 * construction, and the context-based conversation summary shows only the title.
 */
package com.talrevex.xuanhelp.view.custom.msgcustom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.custom.redpackage.CustomMsgClickListener;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Binds this provider to CustomMessage, hides the sending progress indicator and shows read state.
 */
@ProviderTag(messageContent = CustomMessage.class, showProgress = false, showReadState = true)
public class CustomMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomMessage> {

    private static final String TAG = "CustomMessageItemProvider";

    /**
     * May be null, and onItemClick then does nothing.
     */
    private CustomMsgClickListener iContactCardClickListener;

    public CustomMessageItemProvider(CustomMsgClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    private static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the layout root's layout attributes are not applied at
        // inflation time.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_custom_msg_back_up, null);
        ViewHolder holder = new ViewHolder();

        holder.tvContent = view.findViewById(R.id.tv_content);
        holder.tvTime = view.findViewById(R.id.tv_time);
        holder.tvTitle = view.findViewById(R.id.tv_title);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, CustomMessage content, UIMessage uiMessage) {
        // Relies on the view having come from newView; a view without a ViewHolder tag fails the
        // cast or throws on a null holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvTime.setText(content.getTime());
        holder.tvTitle.setText(content.getTitle());
        holder.tvContent.setText(content.getContent());
        LogUtil.e("fdasfsafdsa",content.getContent());
    }

    @Override
    public Spannable getContentSummary(CustomMessage customMessage) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, CustomMessage customMessage) {
        // Only the title is summarized; content and time are left out.
        return new SpannableString(customMessage.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, CustomMessage content, UIMessage uiMessage) {
        if (iContactCardClickListener != null) {
            iContactCardClickListener.onContactCardClick(view, content);
        }
    }
}
