package com.solnorix.plugin.admin.commons.app;

/**
 * Build identity of the plugin, sent with every request and compared with the online minimum
 * version. Must match PluginApplication.
 */
public final class AppBuildInfo {
    public static final String APPLICATION_ID = "com.solnorix.phantom.plugin.consignorbusiness";
    public static final String VERSION_NAME = "1.2.1";
    /**
     * Matches VERSION_NAME as 1 * 10000 + 2 * 100 + 1 = 10201.
     */
    public static final int VERSION_CODE = 10201;

    private AppBuildInfo() {
    }
}
