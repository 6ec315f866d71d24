package com.talrevex.xuanhelp.environment;

/**
 * The server environment. The URL prefix comes from the setting "xuanhelp.server" (a system
 * property), so a run or a test can point the app at another server.
 */
public enum KConfig {
    INSTANCE;

    private static final String SERVER = "xuanhelp.server";
    private static final String DEFAULT_PREFIX = "http://apitest.example:80/";

    public String getUrlPrefix() {
        String prefix = System.getProperty(SERVER, DEFAULT_PREFIX);
        return prefix.endsWith("/") ? prefix : prefix + "/";
    }
}
