/*
 * Receives a page of results with paging totals, or an error, then completion.
 */
package app.http;

import java.util.List;

public interface PagedListCallback<T> {
    void onSuccess(int code, String message, List<T> data, int total, int page, int pageSize, int pageCount);

    void onError(String message);

    void onComplete();
}
