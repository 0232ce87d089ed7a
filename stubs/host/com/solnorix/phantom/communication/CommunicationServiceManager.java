// Stand-in for the plugin framework's CommunicationServiceManager: the registry of host services by name.
package com.solnorix.phantom.communication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services registered by the host (here StandInHost), looked up by name; null when absent.
 */
public final class CommunicationServiceManager {

    private static final Map<String, Object> services = new ConcurrentHashMap<>();

    private CommunicationServiceManager() {
    }

    public static void register(String name, Object service) {
        services.put(name, service);
    }

    /**
     * Null when nothing is registered under the name or the service is not an IService.
     */
    public static IService getService(String name) {
        return getService(name, IService.class);
    }

    public static <T> T getService(String name, Class<T> type) {
        Object service = services.get(name);
        return type.isInstance(service) ? type.cast(service) : null;
    }
}
