/*
 * Draws TranserforMessage items in the conversation list. Each row is inflated from the transfer
 * layout, shows the amount, and passes taps to the optional click listener given at construction.
 * The provider also supplies the fixed text used as the message summary.
 */
package com.talrevex.xuanhelp.view.custom.transforaccount;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Binds this provider to TranserforMessage, with read state shown and no send progress.
 */
@ProviderTag(messageContent = TranserforMessage.class, showReadState = true, showProgress = false)
public class TransferAccountMessageItemProvider extends IContainerItemProvider.MessageProvider<TranserforMessage> {

    private static final String TAG = "TransfAccountMessageItemProvider";
    private ITransforAccountClickListener iContactCardClickListener;

    public TransferAccountMessageItemProvider(ITransforAccountClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    static class ViewHolder {
        TextView tvContent;
        LinearLayout mLayout;
        AsyncImageView mImage;
        ImageView ivBg;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent; only tvContent is looked up, so the other holder fields stay
        // null.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_transfer_account_backup, null);

        ViewHolder holder = new ViewHolder();
        holder.tvContent = (TextView) view.findViewById(R.id.tv_content);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, TranserforMessage messageContent, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // For amount "12.50" the row reads "转账: ¥12.50"; a null amount prints as "null".
        holder.tvContent.setText("转账: ¥" + messageContent.getAmount());
    }

    @Override
    public Spannable getContentSummary(Context context, TranserforMessage messageContent) {
        // The summary text is the same whatever the amount.
        return new SpannableString("[转账]");
    }

    @Override
    public Spannable getContentSummary(TranserforMessage messageContent) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, TranserforMessage messageContent, UIMessage message) {
        // Without a listener, taps do nothing.
        if (iContactCardClickListener != null) {
            iContactCardClickListener.onContactCardClick(view, messageContent);
        }
    }


}
