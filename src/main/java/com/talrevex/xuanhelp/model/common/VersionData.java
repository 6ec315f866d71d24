/*
 * Holds the download address and the release notes for a new app version. Both are plain Strings,
 * and nothing checks that appurl is a valid address.
 */
package com.talrevex.xuanhelp.model.common;

import java.io.Serializable;

/**
 * 类描述：新版本的下载地址和更新说明
 */
public class VersionData implements Serializable {
    String appurl;
    String content;

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
