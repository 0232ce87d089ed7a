package com.solnorix.plugincommons.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solnorix.phantom.plugin.consignorbusiness.PluginTestBase;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugincommons.host.HostProvider.HostType;
import com.solnorix.plugincommons.host.adb.AdbCommandUtils;

import org.junit.Test;

import java.util.List;

/** HostAddress parsing of the hosts strings and HostProvider's choice of host. */
public class HostProviderTest extends PluginTestBase {

    private static final String STAND_IN = "http://127.0.0.1:18923";

    @Test
    public void aHostsStringParsesIntoAddressesByHostTypeName() {
        HostAddress hosts = new HostAddress(" CRMOP = 10.0.0.1:8080 ;\n UC=10.0.0.2:81;\nbroken;=10.0.0.3;ACTIVITY=h:1/a?b=c\n");
        assertEquals("10.0.0.1:8080", hosts.getHost("CRMOP"));
        assertEquals("10.0.0.2:81", hosts.getHost("UC"));
        assertEquals("h:1/a?b=c", hosts.getHost("ACTIVITY"));
        assertNull(hosts.getHost("broken"));
        assertNull(hosts.getHost(""));
        assertNull(hosts.getHost("PLUTUS"));
    }

    @Test
    public void everyChannelGetsItsHostWithSchemeAndAnAdbOverrideWinsForItsTypeOnly() {
        List<HostType> channels = List.of(ProductChannels.COP, ProductChannels.CRM, ProductChannels.PLUTUS,
                ProductChannels.UC, ProductChannels.ACTIVITY, ProductChannels.ENTCRM, ProductChannels.CRMOP,
                ProductChannels.DAC, ProductChannels.TBASE);
        for (HostType channel : channels) {
            assertEquals(channel.name, STAND_IN, HostProvider.getHost(channel));
        }
        assertNull(HostProvider.getHost(new HostType("NOT_IN_HOSTS")));

        AdbCommandUtils.getInstance().setHost("UC", "http://10.9.9.9:7000");
        try {
            assertEquals("http://10.9.9.9:7000", HostProvider.getHost(ProductChannels.UC));
            assertEquals(STAND_IN, HostProvider.getHost(ProductChannels.CRMOP));
        } finally {
            AdbCommandUtils.getInstance().setHost("UC", null);
        }
        assertEquals(STAND_IN, HostProvider.getHost(ProductChannels.UC));
    }
}
