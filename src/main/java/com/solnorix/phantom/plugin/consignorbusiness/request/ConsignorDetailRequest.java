/*
 * Builds the consignor detail call on the CRMOP channel as a StatefulTask, reading the reply as a
 * ConsignorDetail. The constructor turns the two ids into the request map through buildParams.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorDetail;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.StatefulTask;

import java.util.HashMap;

/**
 * 查看货主详情
 */
public class ConsignorDetailRequest extends StatefulTask<ConsignorDetail> {

    public ConsignorDetailRequest(Activity activity, int domainId, long userId) {
        super(activity,
                ProductChannels.CRMOP,
                "/mobile/consignor/detail",
                buildParams(domainId, userId),
                ConsignorDetail.class);
    }

    /**
     * The int domainId and long userId are boxed into Integer and Long values, keeping their
     * numeric types in the map.
     */
    private static HashMap<String, Object> buildParams(int domainId, long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", userId);
        return params;
    }
}
