/*
 * Reports tracking events under the consignor_business category. It also resolves an action name
 * to its tracking id, first from a bundled string-array resource of name=id entries and then from
 * a JSON object that the host supplies as config.
 */
package com.solnorix.phantom.plugin.consignorbusiness.helper;

import android.text.TextUtils;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.plugin.reporter.TrackReporter;
import com.solnorix.utils.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingHelper {
    public static void reportTrack(String id) {
        // A null or empty id is dropped without reporting.
        if (!TextUtils.isEmpty(id)) {
            TrackReporter.EventTracker.trackEvent("consignor_business", id);
        }
    }

    public static String getTrackMapping(String actionName) {
        String[] trackMappings = AppContext.getContext().getResources().getStringArray(R.array.track_mapping);
        for (String mappingEntry : trackMappings) {
            // Each entry must contain '='; for example, "visit=a1" maps visit to a1, and any text
            // after a second '=' is dropped.
            String[] trackMappingArray = mappingEntry.split("=");
            if (trackMappingArray[0].equals(actionName)) {
                return trackMappingArray[1];
            }
        }

        // Consulted only when no resource entry matches, this config is read as a JSON object
        // keyed by action name.
        String hostMapping = HostServiceClient.getInstance().getConfig("consignor_business_track_mapping", "");
        if (!TextUtils.isEmpty(hostMapping)) {
            try {
                // optString returns an empty string for a missing name, and invalid JSON is logged
                // and falls through to the empty result.
                return new JSONObject(hostMapping).optString(actionName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }
}
