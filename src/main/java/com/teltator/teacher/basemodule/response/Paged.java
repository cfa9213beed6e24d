/*
 * Read-only page of a larger result: the items plus total, page number, page size and page count.
 */
package com.teltator.teacher.basemodule.response;

import java.util.List;

public interface Paged<T> {

    int getTotal();

    int getPage();

    int getPageCount();

    int getPageSize();

    List<T> getData();
}
