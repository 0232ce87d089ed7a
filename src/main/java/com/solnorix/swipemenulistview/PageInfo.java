package com.solnorix.swipemenulistview;

/**
 * Page-number paging: pages of pageSize rows from firstPage on, sent as pageKey and pageSizeKey.
 * A page with fewer than pageSize rows is the last one.
 */
public class PageInfo extends Page {

    private final int firstPage;

    private final int pageSize;

    private final String pageKey;

    private final String pageSizeKey;

    /**
     * Starts true so that the first load is allowed. request() and reset() update it.
     */
    private boolean more = true;

    public PageInfo(int firstPage, int pageSize, String pageKey, String pageSizeKey) {
        this.firstPage = firstPage;
        this.pageSize = pageSize;
        this.pageKey = pageKey;
        this.pageSizeKey = pageSizeKey;
        this.pageNumber = firstPage;
    }

    @Override
    public boolean hasMore() {
        return more;
    }

    @Override
    public boolean request(int loadedCount) {
        // A full page means more may follow. With pageSize 20, a page of 20 rows moves pageNumber
        // from 1 to 2. A page of 19 leaves it at 1 and ends paging.
        more = loadedCount >= pageSize;
        if (more) {
            pageNumber++;
        }
        return more;
    }

    @Override
    public void reset() {
        pageNumber = firstPage;
        more = true;
    }

    @Override
    public String getPageKey() {
        return pageKey;
    }

    @Override
    public int getPageNumber() {
        // This has a side effect: calling it also resets the paging to firstPage and sets more
        // back to true.
        reset();
        return pageNumber;
    }

    @Override
    public Object getData() {
        // Autoboxed to an Integer.
        return pageSize;
    }

    @Override
    public String getDataKey() {
        return pageSizeKey;
    }
}
