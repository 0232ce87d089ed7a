/*
 * Sends the caller's params to the operate-action push path on the DAC channel, expecting no
 * result body.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import java.util.Map;

public class OperateActionPushRequest extends ConsignorSecondaryRequest {
    public OperateActionPushRequest(Activity activity, Map params) {
        super(activity, "/mobile/operate-action/push", params, Void.class);
    }
}
