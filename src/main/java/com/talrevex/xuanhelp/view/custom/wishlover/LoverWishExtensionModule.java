/*
 * Plugs the wish message into the Rong IM kit as an extension module. Constructors can put
 * providers into the shared ContactCardContext singleton, and they keep a click listener. onInit
 * then registers the WishLoverMessage type and a LoverWishMessageItemProvider built with that
 * listener, so the listener must be chosen at construction, before onInit runs. The other
 * lifecycle hooks do nothing, and no plugin or emoticon lists are supplied.
 */
package com.talrevex.xuanhelp.view.custom.wishlover;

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

import java.util.List;

/**
 * extension 消息扩展模型
 */
public class LoverWishExtensionModule implements IExtensionModule {
    /**
     * Passed to the item provider in onInit; it stays null with the no-argument constructor, and
     * then the provider ignores taps.
     */
    private ILoverWishClickListener iContactCardClickListener;

    public LoverWishExtensionModule() {
    }

    /**
     * 只传递消息的点击监听器
     *
     * @param iLoverWishLoverClickListener 心愿消息的监听器
     */
    public LoverWishExtensionModule(ILoverWishClickListener iLoverWishLoverClickListener) {
        this.iContactCardClickListener = iLoverWishLoverClickListener;
    }

    /**
     * 传递选择面板的数据源、选择内容的数据源及消息的点击监听器
     *
     * @param iContactCardSelectListProvider 提供选择面板的数据源
     * @param iContactCardInfoProvider       提供选择面板中选中item对应的信息
     * @param iContactCardClickListener      消息的点击监听器
     */
    public LoverWishExtensionModule(IContactCardSelectListProvider iContactCardSelectListProvider,
                                    IContactCardInfoProvider iContactCardInfoProvider,
                                    ILoverWishClickListener iContactCardClickListener) {
        // Both providers are stored in the process-wide ContactCardContext singleton, not in this
        // module's fields.
        ContactCardContext.getInstance().setContactCardSelectListProvider(iContactCardSelectListProvider);
        ContactCardContext.getInstance().setContactCardInfoProvider(iContactCardInfoProvider);
        this.iContactCardClickListener = iContactCardClickListener;

    }

    /**
     * 传递选择内容的数据源及消息的点击监听器
     *
     * @param iContactCardInfoProvider  提供选择面板中选中item对应的信息
     * @param iContactCardClickListener 消息的点击监听器
     */
    public LoverWishExtensionModule(IContactCardInfoProvider iContactCardInfoProvider,
                                    ILoverWishClickListener iContactCardClickListener) {
        // Only the info provider is set here; this constructor leaves the singleton's select-list
        // provider untouched.
        ContactCardContext.getInstance().setContactCardInfoProvider(iContactCardInfoProvider);
        this.iContactCardClickListener = iContactCardClickListener;
    }

    @Override
    public void onInit(String appKey) {
        // Registering the class lets the kit turn incoming content with its tag into
        // WishLoverMessage; the template registered next renders it with the listener captured at
        // construction.
        RongIM.registerMessageType(WishLoverMessage.class);
        RongIM.registerMessageTemplate(new LoverWishMessageItemProvider(this.iContactCardClickListener));
    }

    @Override
    public void onConnect(String token) {

    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {

    }

    @Override
    public void onReceivedMessage(Message message) {

    }

    @Override
    public void onDetachedFromExtension() {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Null rather than a list: this module adds no input-panel plugins for any conversation
        // type.
        return null;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Likewise null, so no emoticon tabs are contributed.
        return null;
    }
}
