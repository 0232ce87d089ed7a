/*
 * Reports whether the host runs in the development environment; each call asks the host client
 * again.
 */
package com.solnorix.plugin.admin.commons.env;

import com.solnorix.host.ConfigurationService.PluginWalletEnv;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;

/**
 * The environment the host runs in.
 */
public final class AppEnvironment {

    private AppEnvironment() {
    }

    public static boolean isDev() {
        return HostServiceClient.getInstance().getHostEnv() == PluginWalletEnv.DEV;
    }
}
