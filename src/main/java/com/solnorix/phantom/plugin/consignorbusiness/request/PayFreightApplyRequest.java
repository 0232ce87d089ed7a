/*
 * Builds the request that applies for freight to be paid on a consignor's behalf, sent on the
 * ENTCRM channel with no result body expected. The constructor packs ids, photos and remark into a
 * map through buildParams.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.HashMap;

/**
 * 货主代付运费申请
 */

public class PayFreightApplyRequest extends BaseTask<Void> {

    public PayFreightApplyRequest(Activity activity,
                                  int domainId,
                                  int uid,
                                  String photos,
                                  String remark) {
        super(activity,
                ProductChannels.ENTCRM,
                "/mobile/ent/consignor-mark/pay-freight-apply",
                buildParams(domainId, uid, photos, remark),
                Void.class);
    }

    /**
     * The uid parameter goes out under userId and remark under applicantRemark, so the server-side
     * key names differ from the Java parameter names.
     */
    private static HashMap<String, Object> buildParams(int domainId, int uid, String photos, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", uid);
        params.put("photos", photos);
        params.put("applicantRemark", remark);
        return params;
    }

    /**
     * Returns true, so this call reports progress as enabled, as do the other ENTCRM freight
     * requests shown.
     */
    @Override
    protected boolean isProgressEnabled() {
        return true;
    }
}
