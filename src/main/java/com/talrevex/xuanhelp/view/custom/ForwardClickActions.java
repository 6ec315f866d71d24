/*
 * Builds the multi-forward action for the conversation screen's selection mode: it supplies the
 * toolbar icon and, on click, turns the checked messages into a forward list. Each checked message
 * is first screened by allowForward. Public-service rich articles are rebuilt as plain
 * rich-content messages for the same target and conversation type, and everything else passes
 * through unchanged. A non-empty list with no rejected message is handed to IMForWardActivity as a
 * parcelable extra, while any rejection stops the loop and shows a dialog instead.
 */
package com.talrevex.xuanhelp.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.msgcustom.CustomMessage;
import com.talrevex.xuanhelp.view.custom.redpackage.RedPackageMessage;
import com.talrevex.xuanhelp.view.custom.transforaccount.TranserforMessage;
import com.talrevex.xuanhelp.view.custom.wishlover.WishLoverMessage;
import com.talrevex.xuanhelp.view.ui.im.IMForWardActivity;

import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.NotificationMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.RichContentItem;
import io.rong.message.RichContentMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class ForwardClickActions implements IClickActions {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.seal_selector_multi_forward);
    }

    @Override
    public void onClick(Fragment fragment) {
        // The cast requires the fragment passed in to be a ConversationFragment; any other
        // fragment throws ClassCastException here.
        List<Message> messages = ((ConversationFragment) fragment).getCheckedMessages();

        List<Message> forwardList = new ArrayList<>();
        // Stays true only while every message checked so far passes allowForward; one rejection
        // ends the scan, so later messages are never examined.
        boolean flag = true;
        for (Message message : messages) {
            if (!allowForward(message)) {
                flag = false;
                break;
            }
            // A single rich article becomes exactly one forwarded message.
            if (message.getContent() instanceof PublicServiceRichContentMessage) {
                if (((PublicServiceRichContentMessage) message.getContent()).getMessage() != null){
                    RichContentItem item = ((PublicServiceRichContentMessage) message.getContent()).getMessage();

                    if (item != null) {
                        Message newMessage = getRichContentMessage(item, message);
                        forwardList.add(newMessage);
                    }
                }
            } else if (message.getContent() instanceof PublicServiceMultiRichContentMessage){
                // A multi-article message expands into one forwarded message per non-null item, so
                // three articles yield three entries in forwardList.
                PublicServiceMultiRichContentMessage mutiMessage = (PublicServiceMultiRichContentMessage) message.getContent();

                if (mutiMessage != null) {
                    ArrayList<RichContentItem> items = mutiMessage.getMessages();
                    if (items != null) {
                        for (RichContentItem item : items) {
                            if (item != null) {
                                Message newMessage = getRichContentMessage(item, message);
                                forwardList.add(newMessage);
                            }
                        }
                    }
                }
            }else {
                // All other allowed content is forwarded as the original Message object.
                forwardList.add(message);
            }
        }

        // When nothing was rejected but the list is empty, for example with no checked messages or
        // only articles without items, neither branch runs and the click does nothing.
        if (forwardList.size() > 0 && flag) {
            Intent intent = new Intent(fragment.getActivity(), IMForWardActivity.class);
            // The cast holds because forwardList is created as an ArrayList.
            intent.putParcelableArrayListExtra("forward_message_list", (ArrayList<? extends Parcelable>) forwardList);
            fragment.getActivity().startActivity(intent);
        } else if (!flag) {
            // The dialog has a single button that only dismisses it; nothing is forwarded, not
            // even the messages that passed before the rejected one.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("发送失败," + "语音消息，红包，转账，系统消息不支持转发")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Copies the article's title, digest, image URL and link into a RichContentMessage and wraps
     * it in a new Message addressed to the original message's target id and conversation type, so
     * the forward carries the article without the public-service wrapper.
     */
    private Message getRichContentMessage(RichContentItem item, Message originMessage) {
        RichContentMessage sendMessage = RichContentMessage.obtain(item.getTitle(), item.getDigest(), item.getImageUrl(), item.getUrl());

        return Message.obtain(originMessage.getTargetId(),originMessage.getConversationType(), sendMessage);
    }

    /**
     * 是否允许消息转发
     */
    private boolean allowForward(Message message) {
        // A null message or null content counts as forwardable; only the content types and send
        // states below are rejected.
        if (message == null) return true;

        MessageContent content = message.getContent();
        if (content == null) return true;

        // Rejects voice, real-time location start, notification, RedPackageMessage,
        // TranserforMessage, CustomMessage and WishLoverMessage content, plus any message whose
        // send failed or was cancelled, whatever its type.
        if (content instanceof VoiceMessage || content instanceof RealTimeLocationStartMessage
                || content instanceof NotificationMessage || content instanceof VoiceMessage
                || content instanceof RealTimeLocationStartMessage
                || content instanceof RedPackageMessage
                || content instanceof TranserforMessage
                || content instanceof CustomMessage
                || content instanceof WishLoverMessage
                || message.getSentStatus() == Message.SentStatus.FAILED
                || message.getSentStatus() == Message.SentStatus.CANCELED) {
            return false;
        }
        return true;
    }
}
