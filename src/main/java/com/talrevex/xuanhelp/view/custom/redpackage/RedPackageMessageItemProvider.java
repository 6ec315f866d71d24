/*
 * Gives the chat SDK the view, summary and click behavior for RedPackageMessage bubbles. newView
 * inflates the bubble layout and bindView fills in the greeting. onItemClick copies the message's
 * five fields into a RedpackageContent and opens RedPackageDetailActivity with it.
 */
package com.talrevex.xuanhelp.view.custom.redpackage;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.RedpackageContent;
import com.talrevex.xuanhelp.view.ui.im.RedPackageDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Renders RedPackageMessage bubbles; a tap opens the red packet in RedPackageDetailActivity.
 */
@ProviderTag(messageContent = RedPackageMessage.class, showReadState = true, showProgress = false)
public class RedPackageMessageItemProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_message_red_package, null);
    }

    @Override
    public void bindView(View view, int i, RedPackageMessage messageContent, UIMessage message) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(messageContent.getContent());
    }

    @Override
    public Spannable getContentSummary(Context context, RedPackageMessage messageContent) {
        // The conversation list shows this fixed text for a red packet rather than its greeting.
        return new SpannableString("[红包]");
    }

    @Override
    public Spannable getContentSummary(RedPackageMessage messageContent) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, RedPackageMessage messageContent, UIMessage message) {
        // The values are copied one by one, so a field added to the message must also be copied
        // here to reach the detail screen.
        RedpackageContent content = new RedpackageContent();
        content.setOrderId(messageContent.getOrderId());
        content.setGroupId(messageContent.getGroupId());
        content.setImgUrl(messageContent.getImgUrl());
        content.setName(messageContent.getName());
        content.setContent(messageContent.getContent());
        Intent intent = new Intent(view.getContext(), RedPackageDetailActivity.class);
        // The detail screen receives the five values as one RedpackageContent under the
        // "classify_id" key.
        intent.putExtra("classify_id", content);
        view.getContext().startActivity(intent);
    }
}
