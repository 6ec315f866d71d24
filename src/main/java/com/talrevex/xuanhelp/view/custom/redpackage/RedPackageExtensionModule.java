/*
 * Hooks the red packet message into the chat SDK as an extension module. onInit registers the
 * message class and its bubble provider. getPluginModules offers RedPackagePlugin in the input
 * panel for private and group conversations only, and the remaining callbacks are left empty.
 */
package com.talrevex.xuanhelp.view.custom.redpackage;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Registers the red packet message type and its bubble, and adds the red packet plugin to private
 * and group chats.
 */
public class RedPackageExtensionModule implements IExtensionModule {

    @Override
    public void onInit(String appKey) {
        // The content type is registered so messages of it can be encoded and decoded, and the
        // template supplies the bubble that shows it.
        RongIM.registerMessageType(RedPackageMessage.class);
        RongIM.registerMessageTemplate(new RedPackageMessageItemProvider());
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> moduleList = new ArrayList<>();
        // Any other conversation type gets an empty list, so its input panel has no red packet
        // button.
        if (conversationType == Conversation.ConversationType.PRIVATE
                || conversationType == Conversation.ConversationType.GROUP) {
            moduleList.add(new RedPackagePlugin());
        }
        return moduleList;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return null;
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension rongExtension) {
    }

    @Override
    public void onDetachedFromExtension() {
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public void onDisconnect() {
    }
}
