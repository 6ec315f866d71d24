// Stand-in for RongCloud IMKit's VoiceMessage (the IM SDK is not served). The app only names it in
// instanceof checks; the stand-in's conversation screen cannot send a voice message, so nothing creates one.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class VoiceMessage extends MessageContent {
}
