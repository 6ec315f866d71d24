// Stand-in for RongCloud IMKit's PublicServiceRichContentMessage (the IM SDK is not served). Only
// public-service accounts send it, and the stand-in has none, so nothing creates one; the app reads
// its item when forwarding.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class PublicServiceRichContentMessage extends MessageContent {
    public abstract RichContentItem getMessage();
}
