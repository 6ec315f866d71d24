/*
 * Extension module that registers CustomMessage as a message type at initialization and installs a
 * CustomMessageItemProvider built with the stored click listener. Constructors that take
 * contact-card providers write them into the shared ContactCardContext singleton, so they change
 * that global state rather than this instance. The connection, attach and message hooks do
 * nothing.
 */
package com.talrevex.xuanhelp.view.custom.msgcustom;

import com.talrevex.xuanhelp.view.custom.redpackage.ContactCardContext;
import com.talrevex.xuanhelp.view.custom.redpackage.CustomMsgClickListener;
import com.talrevex.xuanhelp.view.custom.redpackage.IContactCardInfoProvider;
import com.talrevex.xuanhelp.view.custom.redpackage.IContactCardSelectListProvider;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class CustomMsgExtensionModule implements IExtensionModule {

    private CustomMsgClickListener iContactCardClickListener;

    /**
     * Leaves the click listener null, so the provider registered in onInit forwards no clicks.
     */
    public CustomMsgExtensionModule(){

    }

    public CustomMsgExtensionModule(
            CustomMsgClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    public CustomMsgExtensionModule(
            IContactCardSelectListProvider iContactCardSelectListProvider,
            IContactCardInfoProvider iContactCardInfoProvider, CustomMsgClickListener iContactCardClickListener) {
        // Overwrites any providers already set on the singleton, whichever module set them.
        ContactCardContext.getInstance().setContactCardSelectListProvider(iContactCardSelectListProvider);
        ContactCardContext.getInstance().setContactCardInfoProvider(iContactCardInfoProvider);
        this.iContactCardClickListener = iContactCardClickListener;
    }

    public CustomMsgExtensionModule(
            IContactCardInfoProvider iContactCardInfoProvider, CustomMsgClickListener iContactCardClickListener) {
        ContactCardContext.getInstance().setContactCardInfoProvider(iContactCardInfoProvider);
        this.iContactCardClickListener = iContactCardClickListener;
    }

    @Override
    public void onInit(String appKey) {
        RongIM.registerMessageType(CustomMessage.class);
        // The listener is read at this point, so the provider gets whatever a constructor stored;
        // nothing here changes it later.
        RongIM.registerMessageTemplate(new CustomMessageItemProvider(iContactCardClickListener));
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {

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

    @Override
    public void onConnect(String token) {

    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Null for both lists: the module adds no emoticon tabs and no plugin modules.
        return null;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return null;
    }
}
