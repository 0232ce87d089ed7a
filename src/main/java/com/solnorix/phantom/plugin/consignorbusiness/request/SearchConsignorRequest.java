/*
 * Builds a consignor search on the CRMOP channel through ConsignorBaseRequest, choosing the path
 * from mode and reading a ConsignorResponse.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorResponse;

import java.util.Map;

public class SearchConsignorRequest extends ConsignorBaseRequest<ConsignorResponse> {
    // mode 1 searches by keyword, any other mode by address
    public SearchConsignorRequest(Activity activity, Map<String, Object> params, int mode) {
        super(activity,
                mode == 1 ?
                        "/mobile/consignor/search-by-keyword" : "/mobile/consignor/search-by-address",
                params, ConsignorResponse.class);
    }
}
