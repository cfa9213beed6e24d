/*
 * Turns a Retrofit paged-response callback into PagedListCallback calls: a network failure, a null
 * response or a null body each report onError with a fixed message, a present body reports
 * onSuccess, and each handled path then calls onComplete.
 */
package app.http;

import com.teltator.teacher.basemodule.response.ResponsePageMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageResponseCallback<T> implements Callback<ResponsePageMessage<T>> {


    public final ApiClient owner;
    public final PagedListCallback listener;

    public PageResponseCallback(ApiClient owner, PagedListCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError("网络不给力");
        listener.onComplete();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response != null) {

            // Retrofit leaves body() null for unsuccessful HTTP responses, which the null check
            // below reports.
            ResponsePageMessage pageResponse = (ResponsePageMessage) response.body();
            if (pageResponse != null) {
                // Unboxes the code and passes the message, data and paging fields through
                // unchanged.
                listener.onSuccess(pageResponse.getCode().intValue(), pageResponse.getMessage(),pageResponse.getData(), pageResponse.getTotal(),pageResponse.getPage(),pageResponse.getPageSize(),pageResponse.getPageCount());
            } else {
                listener.onError("服务器无数据返回");
            }
        } else {
            listener.onError("服务器返回数据错误");
        }
        // Runs after either outcome, so onComplete follows exactly one onSuccess or onError.
        listener.onComplete();
    }

}
