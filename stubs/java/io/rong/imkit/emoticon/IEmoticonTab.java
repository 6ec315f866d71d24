// Stand-in for RongCloud IMKit's IEmoticonTab (the IM SDK is not served). The app's extension modules
// only return lists of it (null); the stand-in conversation screen has no emoticon panel.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
