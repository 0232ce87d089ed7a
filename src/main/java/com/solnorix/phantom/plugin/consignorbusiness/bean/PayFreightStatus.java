/*
 * Freight application states keyed by integer codes, from -1 for not applied to 3 for closed.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

public enum PayFreightStatus {

    NOT_APPLY(-1),
    APPLY(0),
    PASS(1),
    REJECT(2),
    CLOSED(3);

    private int mStatus;

    PayFreightStatus(int status) {
        mStatus = status;
    }

    /**
     * Searches values() in order and returns null for any code outside -1 to 3.
     */
    public static PayFreightStatus getStatus(int status) {
        for (PayFreightStatus s : values()) {
            if (s.mStatus == status) {
                return s;
            }
        }
        return null;
    }
}
