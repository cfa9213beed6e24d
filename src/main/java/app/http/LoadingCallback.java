/*
 * Turns a Retrofit callback for ResponseMessage bodies into ApiCallback calls and shows a spinner
 * dialog while the request is slow. The constructor builds the dialog and starts a timer.
 * onResponse and onFailure first route to onSuccess or onError and then call onComplete, so the
 * dialog is dismissed on every path. onSuccess hands off to onResult, an empty hook, so a subclass
 * overrides whichever of the two it prefers. onError reports through AppConfig.handleError.
 */
package app.http;

import android.app.Activity;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.response.ResponseMessage;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.core.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class LoadingCallback<T> implements Callback<ResponseMessage<T>>, ApiCallback<T> {
    public KProgressHUD hud;
    /**
     * Set to true by onComplete; passing true to the constructor means the timer below finds it
     * true and never shows the dialog.
     */
    public boolean finished;
    public Activity activity;

    public LoadingCallback(Activity activity, boolean finished) {
        KProgressHUD hud = KProgressHUD.create(activity);
        hud.setLabel(activity.getString(R.string.toast_loading_data));
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud = hud;
        this.finished = finished;
        this.activity = activity;

        // 延迟后仍未结束时才显示加载框
        io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) l -> {
            if (!this.finished && this.hud != null) {
                this.hud.show();
            }
        });
    }

    @Override
    public void onComplete() {
        this.finished = true;

        // The dismiss is queued on the main thread here and also run directly by the next
        // statement on the calling thread.
        io.reactivex.Observable.just(hud).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<KProgressHUD>) progress -> {
            hud.dismiss();
        });

        getHud().dismiss();
    }

    @Override
    public void onError(String message) {
        // The code is always -1 here, since no server code reaches this method.
        AppConfig.handleError(activity, -1, message);
    }

    public KProgressHUD getHud() {
        return hud;
    }

    /**
     * Subclasses handle the result either here, as onSuccess, or under onResult, which this passes
     * it on to.
     */
    @Override
    public void onSuccess(int code, String message, T data) {
        onResult(code, message, data);
    }

    public void onResult(int code, String message, T data) {
    }

    @Override
    public void onFailure(Call<ResponseMessage<T>> call, Throwable t) {
        onError("网络不给力");
        onComplete();
    }

    @Override
    public void onResponse(Call<ResponseMessage<T>> call, Response<ResponseMessage<T>> response) {
        String errorMessage;
        if (response != null) {
            // Retrofit gives a null body for non-2xx responses, so an HTTP error status lands in
            // the no-data branch.
            ResponseMessage<T> responseData = response.body();
            if (responseData != null) {
                onSuccess(responseData.getCode().intValue(), responseData.getMessage(), responseData.getData());
            } else {
                errorMessage = "服务器无数据返回";
                onError(errorMessage);
            }
        } else {
            errorMessage = "服务器返回数据错误";
            onError(errorMessage);
        }
        // Runs after every branch, success or error.
        onComplete();
    }
}
