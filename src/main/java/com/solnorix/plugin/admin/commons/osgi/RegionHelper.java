package com.solnorix.plugin.admin.commons.osgi;

import com.solnorix.json.JsonConverter;
import com.solnorix.plugincommons.auth.ResultMockModel;

/**
 * Turns region ids into display names through the host's region service.
 */
public final class RegionHelper {

    private RegionHelper() {
    }

    /**
     * Returns null when the host does not know the id or cannot be reached.
     */
    public static String getRegionName(long regionId) {
        // The reply is a ResultMockModel JSON envelope.
        String resultString = HostServiceClient.getInstance().callHostService("RegionService", 0, String.valueOf(regionId));
        // An empty or unparsable reply gives null here.
        ResultMockModel data = JsonConverter.getInstance().fromJson(resultString, ResultMockModel.class);
        if (data != null && data.getStatus() == 0) {
            // Can still be null when the envelope carries no data.
            return data.getData();
        }
        return null;
    }
}
