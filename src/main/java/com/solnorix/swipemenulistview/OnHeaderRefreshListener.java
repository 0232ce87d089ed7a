package com.solnorix.swipemenulistview;

/**
 * Called when a pull-down on the list's header is released past the threshold.
 */
public interface OnHeaderRefreshListener {
    /**
     * A pull released short of the threshold does not call this.
     */
    void onHeaderRefresh();
}
