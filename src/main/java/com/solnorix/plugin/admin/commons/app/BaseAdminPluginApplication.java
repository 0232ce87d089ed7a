package com.solnorix.plugin.admin.commons.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solnorix.utils.AppContext;

/**
 * Application base of an admin plugin: publishes the application context and sets up the shared
 * image loader, then leaves the plugin to name its package and version.
 */
public abstract class BaseAdminPluginApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run from here on can reach the context.
        AppContext.setContext(this);
        // The loader is shared by the process, so it is initialised only when no one has done it
        // yet.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public abstract String getPluginPackageName();

    public abstract String getPluginVersionName();

    public abstract int getPluginVersionCode();
}
