package com.solnorix.phantom.plugin.consignorbusiness.listener;

/**
 * CallBack of start/success/failure
 */
public interface ActionCallback {
    /**
     * When Starts To Call
     */
    void onStart();

    /**
     * When success/failure to call
     */
    void onSuccess();

    /**
     * Called when the action fails; no error detail is passed.
     */
    void onFailure();
}
