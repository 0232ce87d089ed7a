/*
 * Builds the count-buy-combo call on the PLUTUS channel as a StatefulTask, reading the reply as a
 * single Integer count.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.StatefulTask;

import java.util.HashMap;

/**
 * 计算可使用数量
 */
public class CountBuyComboRequest extends StatefulTask<Integer> {

    public CountBuyComboRequest(Activity activity, int domainId, long userId) {
        super(activity,
                ProductChannels.PLUTUS,
                "/mobile/order/count-buy-combo",
                buildParams(domainId, userId),
                Integer.class);
    }

    /**
     * Same two keys as the other id-only requests; userId stays a Long, so a large id such as
     * 9000000000 is sent unchanged.
     */
    private static HashMap<String, Object> buildParams(int domainId, long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", userId);
        return params;
    }

}
