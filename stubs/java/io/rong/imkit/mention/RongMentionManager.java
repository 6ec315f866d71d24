// Stand-in for RongCloud IMKit's RongMentionManager (the IM SDK is not served). The stand-in
// conversation screen has no @-mentions, so there is no mention state to drop.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public class RongMentionManager {

    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void destroyInstance(Conversation.ConversationType type, String targetId) {
    }
}
