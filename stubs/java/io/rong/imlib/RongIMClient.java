// Stand-in for RongCloud IMLib's RongIMClient (the IM SDK is not served). There is no IM server:
// connect() accepts any non-empty token (the token itself becomes the current user id), and sent
// messages are kept in memory on this device, in the sender's conversation and, as a received message,
// in the addressee's conversation of a private chat or each other member's of a group whose members the
// app's backend gave (seen when that user connects here).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    public enum ErrorCode {PARAMETER_ERROR, NOT_CONNECTED}

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** user id -> that user's conversations, keyed by type and target id. */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<Conversation, List<Message>> messages = new HashMap<>();
    private final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    /** group id -> its member ids, as the app's backend last gave them. */
    private final Map<String, List<String>> groups = new HashMap<>();
    private String currentUserId;
    private int nextMessageId = 1;
    /** "user/type/target" of the conversations a user pinned, and of those he muted. */
    private final Set<String> topConversations = new HashSet<>();
    private final Set<String> mutedConversations = new HashSet<>();
    /** Quiet hours of this device: start "HH:mm:ss" and length in minutes; null start = none. */
    private String quietStart;
    private int quietSpanMinutes;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        INSTANCE.currentUserId = token;
        callback.onSuccess(token);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (!INSTANCE.messageTypes.contains(type)) {
            INSTANCE.messageTypes.add(type);
        }
    }

    /** Empties the store, which lives as long as the app's process (RongIM.init starts it anew). */
    public synchronized void clear() {
        conversations.clear();
        messages.clear();
        groups.clear();
        topConversations.clear();
        mutedConversations.clear();
        quietStart = null;
        currentUserId = null;
    }

    public void disconnect() {
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized void sendMessage(Message message, String pushContent, String pushData,
                                         IRongCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.NOT_CONNECTED);
            return;
        }
        if (message.getTargetId() == null || message.getConversationType() == null || message.getContent() == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        store(currentUserId, message.getTargetId(), message, false);
        callback.onAttached(message);
        boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
        List<String> others = group && groups.containsKey(message.getTargetId()) ? groups.get(message.getTargetId())
                : message.getConversationType() == Conversation.ConversationType.PRIVATE
                ? Collections.singletonList(message.getTargetId()) : Collections.<String>emptyList();
        for (String other : others) {
            if (other.equals(currentUserId)) {
                continue;
            }
            String target = group ? message.getTargetId() : currentUserId;
            Message received = Message.obtain(target, message.getConversationType(), transmit(message.getContent()));
            received.setSenderUserId(currentUserId);
            received.setSentTime(message.getSentTime());
            received.setSentStatus(Message.SentStatus.RECEIVED);
            store(other, target, received, true);
        }
        callback.onSuccess(message);
    }

    /**
     * The IM server's publish call, which the app's backend makes (the server API): a message of a
     * registered type, given by its object name and JSON content, from a user to a private chat (both
     * sides get it) or to a group (the sender and each member get it).
     */
    public synchronized void publish(String fromUserId, Conversation.ConversationType type, String targetId,
                                     String objectName, String content, List<String> members) {
        for (Class<? extends MessageContent> messageType : messageTypes) {
            MessageTag tag = messageType.getAnnotation(MessageTag.class);
            if (tag == null || !tag.value().equals(objectName)) {
                continue;
            }
            List<String> owners = new ArrayList<>(members == null ? Collections.singletonList(targetId) : members);
            owners.remove(fromUserId);
            owners.add(0, fromUserId);
            for (String owner : owners) {
                String target = type == Conversation.ConversationType.PRIVATE && !owner.equals(fromUserId) ? fromUserId : targetId;
                try {
                    Message message = Message.obtain(target, type,
                            messageType.getConstructor(byte[].class).newInstance((Object) content.getBytes("UTF-8")));
                    message.setSenderUserId(fromUserId);
                    message.setSentTime(System.currentTimeMillis());
                    message.setSentStatus(owner.equals(fromUserId) ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
                    store(owner, target, message, !owner.equals(fromUserId));
                } catch (ReflectiveOperationException | java.io.UnsupportedEncodingException e) {
                    throw new IllegalArgumentException(objectName, e);
                }
            }
            return;
        }
        throw new IllegalArgumentException("unregistered message type " + objectName);
    }

    /** The IM server's group call, which the app's backend makes when a group's members change: its members now. */
    public synchronized void groupMembers(String groupId, List<String> members) {
        groups.put(groupId, new ArrayList<>(members));
    }

    /** The current user's conversations, latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (currentUserId != null && conversations.containsKey(currentUserId)) {
            list.addAll(conversations.get(currentUserId).values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                boolean aTop = isConversationTop(a.getConversationType(), a.getTargetId());
                if (aTop != isConversationTop(b.getConversationType(), b.getTargetId())) {
                    return aTop ? -1 : 1;
                }
                return Long.compare(b.getLatestMessage().getSentTime(), a.getLatestMessage().getSentTime());
            }
        });
        return list;
    }

    /** The current user's messages in one conversation, oldest first; reading them clears its unread count. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        Conversation conversation = currentUserId == null || !conversations.containsKey(currentUserId)
                ? null : conversations.get(currentUserId).get(type + "/" + targetId);
        if (conversation == null) {
            return new ArrayList<>();
        }
        conversation.setUnreadMessageCount(0);
        return new ArrayList<>(messages.get(conversation));
    }

    public synchronized int getTotalUnreadCount() {
        int count = 0;
        for (Conversation conversation : getConversationList()) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    /** Pinned conversations of the current user come first in getConversationList. */
    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        String key = currentUserId + "/" + type + "/" + targetId;
        if (isTop) {
            topConversations.add(key);
        } else {
            topConversations.remove(key);
        }
    }

    public synchronized boolean isConversationTop(Conversation.ConversationType type, String targetId) {
        return topConversations.contains(currentUserId + "/" + type + "/" + targetId);
    }

    public synchronized void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               Conversation.ConversationNotificationStatus status) {
        String key = currentUserId + "/" + type + "/" + targetId;
        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            mutedConversations.add(key);
        } else {
            mutedConversations.remove(key);
        }
    }

    public synchronized Conversation.ConversationNotificationStatus getConversationNotificationStatus(
            Conversation.ConversationType type, String targetId) {
        return mutedConversations.contains(currentUserId + "/" + type + "/" + targetId)
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
    }

    /** Deletes the current user's messages in one conversation; the emptied conversation leaves his list. */
    public synchronized void clearMessages(Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> own = currentUserId == null ? null : conversations.get(currentUserId);
        Conversation conversation = own == null ? null : own.remove(type + "/" + targetId);
        if (conversation != null) {
            messages.remove(conversation);
        }
    }

    public synchronized void setNotificationQuietHours(String startTime, int spanMinutes) {
        quietStart = startTime;
        quietSpanMinutes = spanMinutes;
    }

    public synchronized void removeNotificationQuietHours() {
        quietStart = null;
        quietSpanMinutes = 0;
    }

    /** The start of the quiet hours set, or null when there are none. */
    public synchronized String getNotificationQuietHoursStart() {
        return quietStart;
    }

    public synchronized int getNotificationQuietHoursSpan() {
        return quietSpanMinutes;
    }

    private void store(String owner, String targetId, Message message, boolean incoming) {
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        Map<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        String key = message.getConversationType() + "/" + targetId;
        Conversation conversation = own.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), targetId);
            own.put(key, conversation);
            messages.put(conversation, new ArrayList<Message>());
        }
        message.setMessageId(nextMessageId++);
        messages.get(conversation).add(message);
        conversation.setLatestMessage(message);
        if (incoming && (flag & MessageTag.ISCOUNTED) != 0) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED | MessageTag.ISCOUNTED : tag.flag();
    }

    /** A registered type reaches the addressee as its encode() bytes decoded by its byte[] constructor. */
    private MessageContent transmit(MessageContent content) {
        if (!messageTypes.contains(content.getClass())) {
            return content;
        }
        try {
            return content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }
}
