/*
 * Gives the conversation input panel exactly two plugins, audio call and then video call, for
 * every conversation type, in place of the list DefaultExtensionModule would build.
 */
package com.talrevex.xuanhelp.view.custom.ridioandvideo;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RadioAndVideoModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on every call; the conversation type is not consulted and super is
        // not called.
        List<IPluginModule> mPluginModules = new ArrayList<>();
        mPluginModules.add(new AudioPlugin());
        mPluginModules.add(new VideoPlugin());
       return  mPluginModules;
    }


    @Override
    public void onDisconnect() {

    }

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }
}
