/*
 * Pairs each visit state's numeric key with a string resource id for its label, and looks a state
 * up by its key.
 */
package com.solnorix.phantom.plugin.consignorbusiness.constant;

import com.solnorix.phantom.plugin.consignorbusiness.R;

public enum VisitConditionStatus {
    BEGIN_VISIT(0, R.string.label_start_visit),
    CONTINUE_VISIT(1, R.string.label_go_on_visit),
    UNABLE_VISIT(2, R.string.label_can_not_visit);

    private int mValue;
    private int mKey;

    /**
     * The constructor takes the key first and the resource id second, and stores the resource id
     * as mValue.
     */
    VisitConditionStatus(int key, int value) {
        this.mKey = key;
        this.mValue = value;
    }

    public int getKey() {
        return mKey;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns null when no key matches, for example key 3, so callers must check the result before
     * using it.
     */
    public static VisitConditionStatus getVisitConditionStatus(int key) {
        for (VisitConditionStatus status : VisitConditionStatus.values()) {
            if (status.mKey == key) {
                return status;
            }
        }
        return null;
    }
}
