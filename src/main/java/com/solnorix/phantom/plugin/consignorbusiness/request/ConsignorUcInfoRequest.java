/*
 * Builds the call that fetches consignor information on the UC channel, reading the reply as a
 * ConsignorUcInfo.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorUcInfo;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.HashMap;

/**
 * 货主信息 request
 */
public class ConsignorUcInfoRequest extends BaseTask<ConsignorUcInfo> {

    public ConsignorUcInfoRequest(Activity activity, int domainId, long userId) {
        super(activity,
                ProductChannels.UC,
                "/mobile/user/consignor/get",
                buildParams(domainId, userId),
                ConsignorUcInfo.class);
    }

    /**
     * Puts the ids under domainId and userId; the int and long are boxed as Integer and Long,
     * matching the detail request's map.
     */
    private static HashMap<String, Object> buildParams(int domainId, long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", userId);
        return params;
    }
}
