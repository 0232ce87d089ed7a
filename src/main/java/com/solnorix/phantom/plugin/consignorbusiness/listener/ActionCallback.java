package com.solnorix.phantom.plugin.consignorbusiness.listener;

/**
 * CallBack of the more-menu items: change information, combo recycle, combo record
 */
public interface ActionCallback {
    /**
     * When change information is clicked
     */
    void onChangeInformation();

    /**
     * When combo recycle is clicked
     */
    void onComboRecycle();

    /**
     * When combo record is clicked
     */
    void onComboRecord();
}
