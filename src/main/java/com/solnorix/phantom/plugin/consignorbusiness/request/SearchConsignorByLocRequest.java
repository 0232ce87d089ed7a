/*
 * Builds the location-based consignor search on the CRMOP channel as a StatefulTask, sending the
 * caller's params unchanged and reading a ConsignorResponse.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorResponse;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.StatefulTask;

import java.util.Map;

public class SearchConsignorByLocRequest extends StatefulTask<ConsignorResponse> {
    public SearchConsignorByLocRequest(Activity activity, Map<String, Object> params) {
        super(activity,
                ProductChannels.CRMOP,
                "/mobile/consignor/search-by-loc", params, ConsignorResponse.class);
    }
}
