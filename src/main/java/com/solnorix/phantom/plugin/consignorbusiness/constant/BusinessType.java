/*
 * Declares three business kinds as plain enum constants carrying no data.
 */
package com.solnorix.phantom.plugin.consignorbusiness.constant;

public enum BusinessType {
    CONSIGNOR_PROTECTION,
    SELL_COMBO,
    COMBO_RECYCLE
}
