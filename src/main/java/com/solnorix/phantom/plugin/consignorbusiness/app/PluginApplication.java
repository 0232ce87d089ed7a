/*
 * Plugin application entry point that gives its admin base class this plugin's fixed package name,
 * version name and version code; onCreate only calls the base.
 */
package com.solnorix.phantom.plugin.consignorbusiness.app;

import com.solnorix.plugin.admin.commons.app.BaseAdminPluginApplication;

public class PluginApplication extends BaseAdminPluginApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public String getPluginPackageName() {
        return "com.solnorix.phantom.plugin.consignorbusiness";
    }

    @Override
    public String getPluginVersionName() {
        return "1.2.1";
    }

    @Override
    public int getPluginVersionCode() {
        return 10201;
    }
}
