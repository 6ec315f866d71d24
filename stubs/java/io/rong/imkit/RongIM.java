// Stand-in for RongCloud IMKit's RongIM (the IM SDK is not served): the app's entry to the in-process
// IM of RongIMClient, the user/group info it shows, the registered message types, item providers and
// extension modules, and the conversation screen (ConversationActivity, to be declared in the app's
// manifest).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private static Context appContext;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Passes an empty app key rather than reading the key from the manifest's meta-data, as
        // the library's one-argument init does.
        init(context, "");
    }

    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext();
        // A process starts with empty memory: this in-process IM keeps nothing of an earlier run.
        RongIMClient.getInstance().clear();
        RongUserInfoManager.getInstance().clear();
        RongExtensionManager manager = RongExtensionManager.getInstance();
        manager.getExtensionModules().clear();
        manager.registerExtensionModule(new DefaultExtensionModule());
        manager.init(appKey);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token != null && !token.isEmpty()) {
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                module.onConnect(token);
            }
        }
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** The provider draws the content class named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            templates.put(tag.messageContent(), provider);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    public Context getApplicationContext() {
        return appContext;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public UserInfo getCurrentUserInfo() {
        return RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId());
    }

    public int getTotalUnreadCount() {
        return RongIMClient.getInstance().getTotalUnreadCount();
    }

    public void disconnect() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDisconnect();
        }
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        // Only disconnects; the library's logout also stops push notifications for the device,
        // which this stub does not do.
        disconnect();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        // Hands the message to the same plain send without uploading its media first, whereas the
        // library uploads the media file and reports upload progress before sending.
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.EXTRA_TYPE, type.name())
                .putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }
}
