/*
 * Wires the transfer feature into RongIM. On init it registers the transfer message type and the
 * item provider that draws it, and it offers the transfer plugin in the input panel of private
 * conversations only. Some constructors also put contact card providers on the process-wide
 * ContactCardContext singleton, so creating a module replaces those providers for every user of
 * that singleton. The click listener is copied into the item provider at onInit, so it has to be
 * passed through a constructor before init runs.
 */
package com.talrevex.xuanhelp.view.custom.transforaccount;

import com.talrevex.xuanhelp.view.custom.redpackage.ContactCardContext;
import com.talrevex.xuanhelp.view.custom.redpackage.IContactCardInfoProvider;
import com.talrevex.xuanhelp.view.custom.redpackage.IContactCardSelectListProvider;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class TranserforAccountExtensionModule implements IExtensionModule {

    /**
     * Null when the no-argument constructor is used; the item provider then ignores taps.
     */
    private ITransforAccountClickListener iContactCardClickListener;

    public TranserforAccountExtensionModule() {
    }

    public TranserforAccountExtensionModule(ITransforAccountClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    public TranserforAccountExtensionModule(IContactCardSelectListProvider iContactCardSelectListProvider,
                                     IContactCardInfoProvider iContactCardInfoProvider,
                                     ITransforAccountClickListener iContactCardClickListener) {
        ContactCardContext.getInstance().setContactCardSelectListProvider(iContactCardSelectListProvider);
        ContactCardContext.getInstance().setContactCardInfoProvider(iContactCardInfoProvider);
        this.iContactCardClickListener = iContactCardClickListener;
    }

    public TranserforAccountExtensionModule(IContactCardInfoProvider iContactCardInfoProvider, ITransforAccountClickListener iContactCardClickListener) {
        ContactCardContext.getInstance().setContactCardInfoProvider(iContactCardInfoProvider);
        this.iContactCardClickListener = iContactCardClickListener;
    }

    @Override
    public void onInit(String appKey) {
        // Registers the content class so that received messages with its tag decode into
        // TranserforMessage, then registers the provider that draws them.
        RongIM.registerMessageType(TranserforMessage.class);
        RongIM.registerMessageTemplate(new TransferAccountMessageItemProvider(iContactCardClickListener));
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        // A fresh list is built on each call; group and any other type get it empty.
        List<IPluginModule> moduleList = new ArrayList<>();

        if (conversationType.equals(Conversation.ConversationType.PRIVATE)){
            moduleList.add(new TransforAccountPlugin());
        }
        return moduleList;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // This module contributes no emoticon tabs.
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
