// Stand-in for RongCloud IMLib's Conversation (the IM SDK is not served): one chat with a user or a
// group as the conversation list shows it (latest message, unread count).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {PRIVATE, DISCUSSION, GROUP, SYSTEM}

    public enum ConversationNotificationStatus {DO_NOT_DISTURB, NOTIFY}

    private final ConversationType conversationType;
    private final String targetId;
    private Message latestMessage;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
