package com.solnorix.phantom.plugin.consignorbusiness.callback;

/**
 * Search bar callback: onSearch with the text to search, or onSearchClear when the text was cleared.
 */
public interface ResultCallback {

    /**
     * 搜索回调
     *
     * @param result 搜索内容
     */
    void onSearch(String result);

    /**
     * 清空回调
     */
    void onSearchClear();

}
