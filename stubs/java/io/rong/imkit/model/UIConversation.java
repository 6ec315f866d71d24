// Stand-in for RongCloud IMKit's UIConversation (the IM SDK is not served): a conversation as one row
// of a conversation list: title, summary of the latest message and unread count, shown as a number
// (REMIND_WITH_COUNTING) or as a dot (REMIND_ONLY).
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    public enum UnreadRemindType {REMIND_ONLY, REMIND_WITH_COUNTING}

    private final Conversation conversation;
    private final String title;
    private final CharSequence content;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation conversation, String title, CharSequence content) {
        this.conversation = conversation;
        this.title = title;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public UnreadRemindType getUnreadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
