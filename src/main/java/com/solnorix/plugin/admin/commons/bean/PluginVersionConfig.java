package com.solnorix.plugin.admin.commons.bean;

/**
 * One entry of the "pluginMinVersion" online config: the lowest build a plugin may run.
 */
public class PluginVersionConfig {
    public String applicationId;
    /**
     * Builds with a lower code are under the minimum.
     */
    public int versionCode;
    public String applicationName;
}
