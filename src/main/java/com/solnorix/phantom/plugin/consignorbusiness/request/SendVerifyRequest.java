/*
 * Builds the request that sends a verification code for freight payment on the ENTCRM channel,
 * with no result body expected.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.HashMap;

/**
 * 运费代付验证码
 */

public class SendVerifyRequest extends BaseTask<Void> {

    public SendVerifyRequest(Activity activity,
                             int domainId,
                             int uid) {
        super(activity,
                ProductChannels.ENTCRM,
                "/mobile/ent/consignor-mark/send-verify",
                buildParams(domainId, uid),
                Void.class);
    }

    /**
     * The uid parameter is sent under userId, alongside domainId.
     */
    private static HashMap<String, Object> buildParams(int domainId, int uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", uid);
        return params;
    }

    /**
     * Returns true, reporting progress as enabled while the code is sent.
     */
    @Override
    protected boolean isProgressEnabled() {
        return true;
    }
}
