// Stand-in for RongCloud IMLib's RealTimeLocationStartMessage (the IM SDK is not served). The app
// only names it in instanceof checks; the stand-in offers no real-time location sharing, so nothing
// creates one.
package io.rong.imlib.location.message;

import io.rong.imlib.model.MessageContent;

public abstract class RealTimeLocationStartMessage extends MessageContent {
}
