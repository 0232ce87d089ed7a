/*
 * Maps a numeric source type to a label string resource for its platform.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.solnorix.phantom.plugin.consignorbusiness.R;

public enum MemberSource {

    UN_KNOWN(-1, R.string.unknown),
    YMM(0, R.string.yun_man_man),
    HCB(1, R.string.huo_che_bang),
    MB(2, R.string.man_bang);

    private int mType;
    private int mLabelNameId;

    MemberSource(int type, int nameId) {
        mType = type;
        mLabelNameId = nameId;
    }

    public int getLabelNameId() {
        return mLabelNameId;
    }

    /**
     * Returns the constant whose type matches; any unmatched type yields null rather than
     * UN_KNOWN, so only -1 gives UN_KNOWN.
     */
    public static MemberSource getMemberSource(int type) {
        for (MemberSource memberSource : values()) {
            if (memberSource.mType == type) {
                return memberSource;
            }
        }
        return null;
    }
}
