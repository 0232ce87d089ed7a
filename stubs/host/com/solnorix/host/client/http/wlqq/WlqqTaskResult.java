// Stand-in for the host HTTP client's WlqqTaskResult; the plugin uses only its Status.
package com.solnorix.host.client.http.wlqq;

public final class WlqqTaskResult {

    private WlqqTaskResult() {
    }

    /**
     * Why a request failed; each has its message in com.solnorix.host.client.R.string.
     */
    public enum Status {
        CANNOT_CONNECT, DNS_ERROR, TIMEOUT, SERVER_ERROR, INTERNAL_ERROR, UNKNOWN_ERROR
    }
}
