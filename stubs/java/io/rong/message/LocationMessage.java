// Stand-in for RongCloud IMKit's LocationMessage (the IM SDK is not served). The app only names it in
// instanceof checks; the stand-in's conversation screen cannot send a location message, so nothing creates one.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class LocationMessage extends MessageContent {
}
