package com.solnorix.plugincommons.host.adb;

import java.util.HashMap;
import java.util.Map;

/**
 * Developer override of host addresses. Disabled, and empty, until an override is set.
 */
public class AdbCommandUtils {
    private static AdbCommandUtils instance;

    private final Map<String, String> hosts = new HashMap<>();

    private AdbCommandUtils() {
    }

    /**
     * Locks on the class, so concurrent first calls get one instance.
     */
    public synchronized static AdbCommandUtils getInstance() {
        if (instance == null) {
            instance = new AdbCommandUtils();
        }
        return instance;
    }

    public synchronized boolean isEnabled() {
        // Enabled exactly while at least one override is stored.
        return !hosts.isEmpty();
    }

    /**
     * Sets the developer override for one host type name; a null address removes it.
     */
    public synchronized void setHost(String name, String address) {
        // Removing the last override disables it again.
        if (address == null) {
            hosts.remove(name);
        } else {
            // A later call for the same name replaces the address.
            hosts.put(name, address);
        }
    }

    /**
     * Returns the overriding address for the name, or null when none was set.
     */
    public synchronized String getHost(String name) {
        return hosts.get(name);
    }
}
