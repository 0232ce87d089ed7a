package com.solnorix.swipemenulistview;

/**
 * Called when the list is scrolled to its footer and footer loading is enabled.
 */
public interface OnFooterRefreshListener {
    /**
     * Start loading the next page here when this is called.
     */
    void onFooterRefresh();
}
