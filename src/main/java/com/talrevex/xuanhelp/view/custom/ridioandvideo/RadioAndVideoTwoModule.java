/*
 * Keeps the inherited plugin list and init, but returns null for emoticon tabs and does nothing on
 * disconnect instead of delegating to the parent.
 */
package com.talrevex.xuanhelp.view.custom.ridioandvideo;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class RadioAndVideoTwoModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return super.getPluginModules(conversationType);
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Null replaces the inherited tab list.
        return null;
    }
}
