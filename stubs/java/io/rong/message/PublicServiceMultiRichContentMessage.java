// Stand-in for RongCloud IMKit's PublicServiceMultiRichContentMessage (the IM SDK is not served).
// Only public-service accounts send it, and the stand-in has none, so nothing creates one; the app
// reads its items when forwarding.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

public abstract class PublicServiceMultiRichContentMessage extends MessageContent {
    public abstract ArrayList<RichContentItem> getMessages();
}
