/*
 * Builds a paged response carrying a status code, a message and one page of data, and itself
 * implements Paged. The constructors chain from fewest arguments to most. The four-argument one
 * gets the page count from PageUtils, and the five-argument one supplies a fixed default message.
 * The static from methods copy any Paged source, while make derives the page number and page count
 * itself.
 */
package com.teltator.teacher.basemodule.response;

import com.teltator.teacher.basemodule.util.PageUtils;

import java.util.List;

public class ResponsePageMessage<T> implements Paged<T> {

    /**
     * Always 0 for every instance, since it is final and initialised here.
     */
    public final Integer code = 0;
    public final String message;
    public final List<T> data;

    /**
     * Unlike code, message and data, the paging numbers are not final and can be changed after
     * construction.
     */
    public int total;

    public int page;

    public int pageSize;

    public int pageCount;

    public ResponsePageMessage(String message, int total, int page, int pageSize, int pageCount, List<T> value) {
        this.message = message;
        this.data = value;
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
    }

    public ResponsePageMessage(int total, int page, int pageSize, int pageCount, List<T> value) {
        this("成功", total, page, pageSize, pageCount, value);
    }

    public ResponsePageMessage(int total, int page, int pageSize, List<T> value) {
        this(total, page, pageSize, PageUtils.computePageCount(total, pageSize), value);
    }

    /**
     * Page count rounds up, so total 45 with pageSize 10 gives 5. The page is divided by pageSize,
     * rounded up, then 1 is added, so page 20 gives 3. The divisions use double arithmetic, so a
     * zero pageSize does not throw.
     */
    public static <T> ResponsePageMessage<T> make(int total, int page, int pageSize, List<T> value) {
        int pageCount = (int) Math.ceil(total / (double) pageSize);
        int tempPage = (int) Math.ceil(page / (double) pageSize);
        return new ResponsePageMessage<T>(total, (tempPage) + 1,
                pageSize, pageCount, value);
    }

    /**
     * Copies the numbers and the data list reference from the source as they are, with the default
     * message.
     */
    public static <T> ResponsePageMessage<T> from(Paged<T> page) {
        return new ResponsePageMessage<T>(page.getTotal(),
                page.getPage(),
                page.getPageSize(),
                page.getPageCount(),
                page.getData());
    }

    /**
     * Same as the other from, but with the caller's message.
     */
    public static <T> ResponsePageMessage<T> from(String message, Paged<T> page) {
        return new ResponsePageMessage<T>(message,
                page.getTotal(),
                page.getPage(),
                page.getPageSize(),
                page.getPageCount(),
                page.getData());
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public List<T> getData() {
        return data;
    }

    public String getMessage() {
        return message;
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
    public int getTotal() {
        return total;
    }
}
