/*
 * Builds the call to the get-auth-info path on the UC channel, passing the caller's params map
 * straight through and reading the reply as a list of AuthRecord.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import com.google.gson.reflect.TypeToken;
import com.solnorix.phantom.plugin.consignorbusiness.bean.AuthRecord;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.List;
import java.util.Map;

public class AuthInfoRequest extends BaseTask<List<AuthRecord>> {

    public AuthInfoRequest(Map<String, Object> params) {
        // The anonymous TypeToken subclass keeps the List element type, which a plain class
        // literal would lose.
        super(ProductChannels.UC, "/mobile/user/alliance/get-auth-info", params,
                new TypeToken<List<AuthRecord>>(){}.getType());
    }
}
