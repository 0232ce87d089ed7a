/*
 * Declares the callback that receives either a loaded list of auth records or a bare failure
 * notice.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity.auth;

import com.solnorix.phantom.plugin.consignorbusiness.bean.AuthRecord;

import java.util.List;

public interface AuthContract {
    interface AuthRecordCallback {
        void onAuthRecordsLoaded(List<AuthRecord> authRecords);

        void onAuthRecordsFailed();
    }


}
