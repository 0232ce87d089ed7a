/*
 * Maps a numeric membership status to a display string resource, from non-member through common
 * and trial to paid member.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.solnorix.phantom.plugin.consignorbusiness.R;

public enum ConsignorPermissionStatus {

    DEFAULT(0, R.string.label_status_not_user),//非会员
    COMMON_MEMBER(1, R.string.label_status_normal_user),//普通会员
    TRIAL_MEMBER(2, R.string.label_status_new_user),//试用会员
    PAID_MEMBER(3, R.string.label_status_vip_user);//付费会员

    private int mStatus;
    private int mResId;

    ConsignorPermissionStatus(int status, int resId) {
        mStatus = status;
        mResId = resId;
    }

    /**
     * Searches values() in order; any status outside 0 to 3 returns null, so callers must check
     * before calling getResId.
     */
    public static ConsignorPermissionStatus getPermissionStatus(int status) {
        for (ConsignorPermissionStatus permissionStatus : values()) {
            if (permissionStatus.mStatus == status) {
                return permissionStatus;
            }
        }
        return null;
    }

    public int getResId() {
        return mResId;
    }
}
