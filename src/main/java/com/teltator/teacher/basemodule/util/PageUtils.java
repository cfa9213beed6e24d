/*
 * Offset and page-count arithmetic for paging, returning 0 whenever an input is below 1.
 */
package com.teltator.teacher.basemodule.util;

public final class PageUtils {

    public PageUtils() {
        throw new UnsupportedOperationException();
    }

    public static int computeOffset(final int pageIndex, final int pageSize) {
        if (pageIndex < 1 || pageSize < 1) {
            return 0;
        }
        return (pageIndex - 1) * pageSize;
    }

    /**
     * @param total    记录总数
     * @param pageSize 每页记录数
     * @return 总页数
     */
    public static int computePageCount(final int total, final int pageSize) {
        if (total < 1 || pageSize < 1) {
            return 0;
        }
        // Partial pages count as a page: total 21 with size 10 gives ceil(2.1) = 3.
        return (int) Math.ceil((double) total / (double) pageSize);
    }
}
