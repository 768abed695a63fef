/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: the page
 * counter of a paged list. A load asks for the current page; a success records it, a failure rolls
 * back to the last recorded page, so the next load-more asks for the same page again.
 */
package com.dbvips.lib.tools;

public class PageUtil {

    private int currentPage = 1;
    /** The last page whose data arrived; 0 while none has. */
    private int recordedPage = 0;

    /** Back to the first page (a refresh). */
    public void indexPage() {
        currentPage = 1;
    }

    /** On to the page after the current one (a load-more). */
    public void nextPage() {
        currentPage++;
    }

    /** The current page has been loaded. */
    public void recordCurrentPage() {
        recordedPage = currentPage;
    }

    /** The current page failed to load: back to the last page that loaded. */
    public void rollBackPage() {
        currentPage = recordedPage;
    }

    public int getIntCurrentPage() {
        return currentPage;
    }
}
