package com.solnorix.admin.commons.listener;

/**
 * Result of one request, upload step or batch; both methods carry the payload, or null.
 */
public interface Callback<T> {

    void onSuccess(T result);

    /**
     * Failure also gets the payload, which may be null.
     */
    void onFailure(T result);
}
