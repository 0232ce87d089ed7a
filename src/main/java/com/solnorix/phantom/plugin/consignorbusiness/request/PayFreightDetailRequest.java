/*
 * Builds the request that reads the freight-payment application detail on the ENTCRM channel,
 * reading the reply as a PayFreightDetail.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.bean.PayFreightDetail;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.HashMap;

/**
 * 货主代付运费详情
 */

public class PayFreightDetailRequest extends BaseTask<PayFreightDetail> {
    public PayFreightDetailRequest(Activity activity,
                                   int domainId,
                                   int uid) {

        super(activity,
                ProductChannels.ENTCRM,
                "/mobile/ent/consignor-mark/pay-freight-detail",
                buildParams(domainId, uid),
                PayFreightDetail.class);
    }

    /**
     * The uid parameter is sent under the key userId, matching the apply, send-verify and validate
     * requests on the same path family.
     */
    private static HashMap<String, Object> buildParams(int domainId, int uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", uid);
        return params;
    }

    /**
     * Returns true, reporting progress as enabled for this detail lookup.
     */
    @Override
    protected boolean isProgressEnabled() {
        return true;
    }
}
