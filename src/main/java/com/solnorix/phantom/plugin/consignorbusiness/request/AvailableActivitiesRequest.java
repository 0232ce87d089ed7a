/*
 * Builds the call that fetches the available activity list on the ACTIVITY channel, reading the
 * reply as a list of ConsignorActivitiesDetail. The caller gives only the activity and two ids,
 * and buildParams turns the ids into the request map.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorActivitiesDetail;
import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.BaseTask;

import java.util.HashMap;
import java.util.List;

/**
 * 获取活动列表
 */
public class AvailableActivitiesRequest extends BaseTask<List<ConsignorActivitiesDetail>> {

    public AvailableActivitiesRequest(Activity activity, String domainId, String userId) {
        super(activity,
                ProductChannels.ACTIVITY,
                "/mobile/user/available/activity/list",
                buildParams(domainId, userId),
                new TypeToken<List<ConsignorActivitiesDetail>>() {
                }.getType());
    }

    /**
     * Unlike the detail and info requests, both ids arrive and are sent as strings under the keys
     * domainId and userId, so a null id goes into the map as a null value.
     */
    private static HashMap<String, Object> buildParams(String domainId, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("domainId", domainId);
        params.put("userId", userId);
        return params;
    }
}
