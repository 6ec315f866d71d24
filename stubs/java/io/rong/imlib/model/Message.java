// Stand-in for RongCloud IMLib's Message (the IM SDK is not served): a message body addressed to a
// conversation, with its sender, send state and time. Parcelable, so lists of messages can be handed
// to other screens (the body is parcelled through its own Parcel constructor).
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public enum SentStatus {SENDING, FAILED, SENT, RECEIVED, CANCELED}

    /**
     * Only the id, type, target, sender, send state, sent time and body are kept here, while
     * RongCloud's Message also carries fields such as the object name, received status, received
     * time and extra.
     */
    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageContent content;
    private SentStatus sentStatus = SentStatus.SENDING;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(senderUserId);
        dest.writeString(sentStatus.name());
        dest.writeLong(sentTime);
        dest.writeString(content == null ? null : content.getClass().getName());
        if (content != null) {
            content.writeToParcel(dest, flags);
        }
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            Message message = new Message();
            message.messageId = in.readInt();
            String type = in.readString();
            message.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
            message.targetId = in.readString();
            message.senderUserId = in.readString();
            message.sentStatus = SentStatus.valueOf(in.readString());
            message.sentTime = in.readLong();
            String contentClass = in.readString();
            if (contentClass != null) {
                try {
                    message.content = (MessageContent) Class.forName(contentClass)
                            .getConstructor(Parcel.class).newInstance(in);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot read " + contentClass + " from a Parcel", e);
                }
            }
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
