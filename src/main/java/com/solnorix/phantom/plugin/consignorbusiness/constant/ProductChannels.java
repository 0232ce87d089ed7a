/*
 * Defines shared HostProvider.HostType constants, one per product channel label. They are created
 * once when the class loads, so every caller reuses the same instances.
 */
package com.solnorix.phantom.plugin.consignorbusiness.constant;

import com.solnorix.plugincommons.host.HostProvider;

public class ProductChannels {
    /**
     * Each label string goes unchanged to the HostType constructor, and for every constant the
     * field name matches its label.
     */
    public static final HostProvider.HostType COP = new HostProvider.HostType("COP");
    public static final HostProvider.HostType CRM = new HostProvider.HostType("CRM");
    public static final HostProvider.HostType PLUTUS = new HostProvider.HostType("PLUTUS");
    public static final HostProvider.HostType UC = new HostProvider.HostType("UC");
    public static final HostProvider.HostType ACTIVITY = new HostProvider.HostType("ACTIVITY");
    public static final HostProvider.HostType ENTCRM = new HostProvider.HostType("ENTCRM");
    public static final HostProvider.HostType CRMOP = new HostProvider.HostType("CRMOP");
    public static final HostProvider.HostType DAC = new HostProvider.HostType("DAC");
    public static final HostProvider.HostType TBASE = new HostProvider.HostType("TBASE");
}
