/*
 * Base for requests on the CRMOP channel: subclasses supply activity, path, params and result
 * type, and the channel is fixed here.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class ConsignorBaseRequest<T> extends BaseTask<T> {
    public ConsignorBaseRequest(Activity activity, String path, Map<String, Object> params, Type type) {
        super(activity, ProductChannels.CRMOP, path, params, type);
    }
}
