/*
 * Implements Paged over five public fields. Each getter returns its field as it is and each setter
 * overwrites it, with no checks on how total, page, pageSize and pageCount relate.
 */
package com.teltator.teacher.model;

import com.teltator.teacher.basemodule.response.Paged;

import java.util.List;

/**
 * One page of a listing as the server sends it inside a reply's data.
 */
public class PageResult<T> implements Paged<T> {

    /**
     * Defaults to 0 when never set; pageCount is never worked out from total and pageSize, so the
     * two can disagree.
     */
    public int total;
    public int page;
    public int pageSize;
    public int pageCount;
    /**
     * Null until set; getData hands back this same list object.
     */
    public List<T> data;

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public List<T> getData() {
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
