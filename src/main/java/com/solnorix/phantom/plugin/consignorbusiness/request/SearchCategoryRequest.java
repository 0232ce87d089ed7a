/*
 * Builds the call that fetches search categories on the CRMOP channel through
 * ConsignorBaseRequest, reading a list of ConsignorSearchCategory.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorSearchCategory;

import java.util.HashMap;
import java.util.List;

public class SearchCategoryRequest extends ConsignorBaseRequest<List<ConsignorSearchCategory>> {

    public SearchCategoryRequest(Activity activity) {
        // An empty map is passed because this call takes no parameters.
        super(activity,
                "/mobile/consignor/search-category",
                new HashMap<String, Object>(),
                new TypeToken<List<ConsignorSearchCategory>>() {
                }.getType());
    }

    @Override
    protected boolean isProgressEnabled() {
        return true;
    }
}
