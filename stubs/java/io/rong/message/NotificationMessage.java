// Stand-in for RongCloud IMKit's NotificationMessage (the IM SDK is not served). The app only names it in
// instanceof checks; the stand-in's conversation screen cannot send a notification message, so nothing creates one.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class NotificationMessage extends MessageContent {
}
