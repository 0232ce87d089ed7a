package com.solnorix.plugincommons.host;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses a hosts text such as "CRMOP=127.0.0.1:18923;UC=127.0.0.1:18923" into addresses by
 * host type name. Whitespace and new lines around entries are ignored.
 */
public class HostAddress {
    private final Map<String, String> hosts = new HashMap<>();

    public HostAddress(String hostsText) {
        // Empty entries, such as after a trailing ';', have no '=' and are skipped.
        for (String entry : hostsText.split(";")) {
            int index = entry.indexOf('=');
            // index > 0 also skips an entry with nothing before '=', like "=x".
            if (index > 0) {
                // A repeated name keeps its last address. A null hostsText throws.
                hosts.put(entry.substring(0, index).trim(), entry.substring(index + 1).trim());
            }
        }
    }

    /**
     * Returns the address for the name, or null when the text has no such entry.
     */
    public String getHost(String name) {
        return hosts.get(name);
    }
}
