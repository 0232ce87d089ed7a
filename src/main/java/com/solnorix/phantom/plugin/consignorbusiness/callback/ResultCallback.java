package com.solnorix.phantom.plugin.consignorbusiness.callback;

/**
 * Callers receive exactly one of onResult or onError; onError carries no detail, so any failure
 * reason must be reported elsewhere.
 */
public interface ResultCallback {

    /**
     * 结果回调
     *
     * @param result 成功返回结果
     */
    void onResult(String result);

    /**
     * 错误回调
     */
    void onError();

}
