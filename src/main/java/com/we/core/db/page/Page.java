/*
 * Holds a one-based page number and a page size and derives the row offset for LIMIT/OFFSET
 * queries.
 */
package com.we.core.db.page;

public class Page {
    private final int pageNum;
    private final int pageSize;

    public Page(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOffset() {
        // Page 2 of size 2 gives offset 2; page numbers below 1 give a negative offset.
        return (pageNum - 1) * pageSize;
    }
}
