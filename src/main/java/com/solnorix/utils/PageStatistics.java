package com.solnorix.utils;

/**
 * Page statistics: screens that are counted provide their page name and page-view key.
 */
public final class PageStatistics {

    private PageStatistics() {
    }

    /**
     * Both names share the type argument T.
     */
    public interface Provider<T> {

        /**
         * 页面统计名称
         */
        T getPageName();

        /**
         * 页面进入pv统计标识
         */
        T getPvName();
    }
}
