/*
 * Builds the request that checks a freight-payment verification code on the ENTCRM channel, with
 * no result body expected. The constructor packs the ids and the code into a map.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.HashMap;

/**
 * 代付运费验证码校验
 */

public class ValidateVerifyCodeRequest extends BaseTask<Void> {
    public ValidateVerifyCodeRequest(Activity activity,
                                     int domainId,
                                     int uid,
                                     String code) {
        super(activity,
                ProductChannels.ENTCRM,
                "/mobile/ent/consignor-mark/validate-verify-code",
                buildParams(domainId, uid, code),
                Void.class);
    }

    /**
     * The code goes out under verifyCode and uid under userId, so both key names differ from the
     * parameter names.
     */
    private static HashMap<String, Object> buildParams(int domainId, int uid, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", uid);
        params.put("verifyCode", code);
        return params;
    }

    /**
     * Returns true, reporting progress as enabled during the check.
     */
    @Override
    protected boolean isProgressEnabled() {
        return true;
    }
}
