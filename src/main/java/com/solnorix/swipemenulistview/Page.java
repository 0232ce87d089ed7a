package com.solnorix.swipemenulistview;

/**
 * Paging contract of SwipeMenuListView: which page to ask for next and whether more pages remain.
 */
public abstract class Page {

    /**
     * The next page to request; an appending load sends it as is.
     */
    public int pageNumber;

    /**
     * Whether more pages remain after the last loaded one.
     */
    public abstract boolean hasMore();

    /**
     * Records a loaded page of loadedCount rows. Returns false when no further page is likely,
     * otherwise advances pageNumber to the next page and returns true.
     */
    public abstract boolean request(int loadedCount);

    /**
     * Back to the first page, with more pages remaining.
     */
    public abstract void reset();

    /**
     * Request parameter name that carries the page number.
     */
    public abstract String getPageKey();

    /**
     * Page number for a clean load: the paging starts over, so this is the first page.
     */
    public abstract int getPageNumber();

    /**
     * An extra paging value, sent under getDataKey(). PageInfo sends its page size here.
     */
    public abstract Object getData();

    public abstract String getDataKey();
}
