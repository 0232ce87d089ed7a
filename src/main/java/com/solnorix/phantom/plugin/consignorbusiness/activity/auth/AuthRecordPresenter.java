/*
 * Loads auth records for one alliance user with an AuthInfoRequest and reports the outcome through
 * an AuthContract.AuthRecordCallback. The user id and callback are fixed at construction. Each
 * requestAuthRecords call stores the day, builds the parameter map and runs the request, and its
 * success, failure and error hooks all end in the callback.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity.auth;

import com.solnorix.host.client.http.wlqq.WlqqTaskResult;
import com.solnorix.phantom.plugin.consignorbusiness.bean.AuthRecord;
import com.solnorix.phantom.plugin.consignorbusiness.request.AuthInfoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthRecordPresenter {
    private final AuthContract.AuthRecordCallback callback;
    private final long allianceUserId;
    private String applyAuthDay;

    public AuthRecordPresenter(long allianceUserId, AuthContract.AuthRecordCallback callback) {
        this.allianceUserId = allianceUserId;
        this.callback = callback;
    }

    public void requestAuthRecords(String applyAuthDay) {
        // Stored on the instance because buildRequestParams reads the day from this field rather
        // than taking it as an argument.
        this.applyAuthDay = applyAuthDay;

        HashMap<String, Object> params = buildRequestParams();

        new AuthInfoRequest(params) {
            @Override
            public void onSuccess(List<AuthRecord> data) {
                super.onSuccess(data);
                // A null body becomes an empty list, so the success callback is not handed null.
                callback.onAuthRecordsLoaded(data == null ? new ArrayList<AuthRecord>() : data);
            }

            @Override
            public void onFailure(WlqqTaskResult.Status status, String message) {
                super.onFailure(status, message);
                callback.onAuthRecordsFailed();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Failures and errors both end in onAuthRecordsFailed, and the status, code and
                // message are not passed on.
                callback.onAuthRecordsFailed();
            }
        }.execute();
    }

    private HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("allianceUserId", allianceUserId);
        params.put("applyAuthDay", applyAuthDay);
        params.put("userCharacter", "CONSIGNOR");
        return params;
    }
}
