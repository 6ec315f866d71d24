/*
 * Renders WishLoverMessage items in the Rong IM conversation view and forwards taps on them.
 * newView inflates the item layout and caches its text and image views in a ViewHolder stored as
 * the view's tag. bindView reads that tag back to fill in each message's text and icon.
 * Conversation summaries show the message text, and clicks go to the optional listener.
 */
package com.talrevex.xuanhelp.view.custom.wishlover;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义心愿消息内容展示及点击处理
 */
@ProviderTag(messageContent = WishLoverMessage.class, showReadState = true, showProgress = false)//消息是否显示已读状态
public class LoverWishMessageItemProvider extends IContainerItemProvider.MessageProvider<WishLoverMessage> {
    private static final String TAG = "RedPackageMessageItemProvider";
    private ILoverWishClickListener iContactCardClickListener;

    public LoverWishMessageItemProvider(ILoverWishClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        /**
         * 自定义 item view的样式
         */
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_lover_wish, null);
        // The holder saved as the tag spares bindView the findViewById lookups on reused rows;
        // bindView casts the tag, so bound views must come from newView.
        ViewHolder holder = new ViewHolder();
        holder.tvMessage = (TextView) view.findViewById(R.id.tv_message);
        holder.mImage = (AsyncImageView) view.findViewById(R.id.iv_tag);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int i, WishLoverMessage d, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tvMessage.setText(d.getMessage());
        // Loads the icon URI into the image view, with the heart drawable passed as the default
        // image.
        holder.mImage.setAvatar(d.getIcon(), R.drawable.icon_lover_heart);
    }

    @Override
    public Spannable getContentSummary(WishLoverMessage data) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, WishLoverMessage data) {
        // String concatenation turns a null message into the literal text null instead of
        // throwing.
        return new SpannableString("" + data.getMessage());
    }

    @Override
    public void onItemClick(View view, int i, WishLoverMessage contactCardMessage, UIMessage uiMessage) {
        // With no listener, taps on the item are ignored.
        if (iContactCardClickListener != null) {
            iContactCardClickListener.onContactCardClick(view, contactCardMessage);
        }
    }

    private static class ViewHolder {
        TextView tvMessage;
        AsyncImageView mImage;
    }
}
