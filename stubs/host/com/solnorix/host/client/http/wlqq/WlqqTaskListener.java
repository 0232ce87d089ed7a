// Stand-in for the host HTTP client's WlqqTaskListener: how a WlqqTask reports its outcome (on the main thread).
package com.solnorix.host.client.http.wlqq;

public interface WlqqTaskListener<T> {

    /**
     * The server answered OK; model is its content parsed into the task's result type.
     */
    void onSuccess(T model);

    /**
     * No usable answer: no connection, a time-out, an HTTP error or an unreadable reply.
     */
    void onFailure(WlqqTaskResult.Status status, String msg);

    /**
     * The server answered with an error code and message.
     */
    void onError(String errorCode, String errorMsg);
}
