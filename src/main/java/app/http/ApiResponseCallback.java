/*
 * Adapts a Retrofit callback for ResponseMessage bodies onto ApiCallback, turning each outcome
 * into exactly one onSuccess or onError call followed by onComplete.
 */
package app.http;

import com.teltator.teacher.basemodule.response.ResponseMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponseCallback<T> implements Callback<ResponseMessage<T>> {

    public final ApiClient config;
    public final ApiCallback callback;

    public ApiResponseCallback(ApiClient appConfig, ApiCallback callback) {
        this.config = appConfig;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callback.onError("网络不给力");
        callback.onComplete();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response != null) {
            // Retrofit leaves body() null for non-2xx statuses, so HTTP errors land in the no-data
            // branch; onSuccess passes the server's code unchecked, so callers must judge it
            // themselves.
            ResponseMessage responseMessage = (ResponseMessage) response.body();
            if (responseMessage != null) {
                callback.onSuccess(responseMessage.getCode(), responseMessage.getMessage(), responseMessage.getData());
            } else {
                callback.onError("服务器无数据返回");
            }
        } else {
            callback.onError("服务器返回数据错误");
        }
        callback.onComplete();
    }
}
