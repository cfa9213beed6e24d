/*
 * Adapts a Retrofit callback for ResponseNewPageMessage bodies to PagedListCallback. It unpacks
 * the nested page object into the item data, total, page, page size and page count arguments of
 * onSuccess. A spinner is shown if the request is still running after one second. onComplete
 * follows every response and every failure, which sets finished and dismisses the dialog. Unlike
 * the other callbacks, onError is abstract, so each subclass decides how errors are shown.
 */
package app.http;

import android.app.Activity;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.response.ResponseNewPageMessage;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PagedLoadingCallback<T> implements Callback<ResponseNewPageMessage<T>>, PagedListCallback<T> {
    public KProgressHUD hud;
    public boolean finished;
    public Activity activity;

    public PagedLoadingCallback(Activity activity, boolean finished) {
        KProgressHUD hud = KProgressHUD.create(activity);
        hud.setLabel(activity.getString(R.string.toast_network_loading_data));
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud = hud;
        this.finished = finished;
        this.activity = activity;

        // 延迟后仍未结束时才显示加载框
        io.reactivex.Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) l -> {
            if (!this.finished) {
                this.hud.show();
            }
        });
    }

    @Override
    public void onComplete() {
        this.finished = true;

        io.reactivex.Observable.just(hud).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<KProgressHUD>) progress -> {
            hud.dismiss();
        });

        getHud().dismiss();
    }

    @Override
    public abstract void onError(String message);

    public KProgressHUD getHud() {
        return hud;
    }

    @Override
    public void onFailure(Call<ResponseNewPageMessage<T>> call, Throwable t) {
        onError("网络不给力");
        onComplete();
    }

    @Override
    public void onResponse(Call<ResponseNewPageMessage<T>> call, Response<ResponseNewPageMessage<T>> response) {
        // This default message covers both a null response and a body whose page object is null;
        // only the null-body case replaces it.
        String errorMessage = "数据出现错误";
        if (response != null) {
            ResponseNewPageMessage<T> responseData = response.body();
            if (responseData != null) {
                // The outer getData is the page wrapper; its own getData holds the items passed
                // on.
                if (responseData.getData() != null) {
                    onSuccess(responseData.getCode().intValue(), responseData.getMessage(),
                            responseData.getData().getData(), responseData.getData().getTotal(),
                            responseData.getData().getPage(), responseData.getData().getPageSize(),
                            responseData.getData().getPageCount());
                } else {
                    onError(errorMessage);
                }
            } else {
                // A non-2xx status also ends up here, because Retrofit returns a null body in that
                // case.
                errorMessage = "服务器无数据返回";
                onError(errorMessage);
            }
        } else {
            onError(errorMessage);
        }
        // Reached on all three paths, so the spinner is dismissed even after an error.
        onComplete();
    }
}
