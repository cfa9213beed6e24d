package app.http;

import android.app.Activity;

import com.teltator.teacher.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.core.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Shared base that ties one loading indicator to one request. Subclasses supply the result
 * handling.
 */
public abstract class LoadingObserver<T> implements ApiCallback<T> {
    public KProgressHUD hud;
    public boolean finished;
    public Activity activity;

    public LoadingObserver(Activity activity, boolean finished) {
        KProgressHUD hud = KProgressHUD.create(activity);
        hud.setLabel(activity.getString(R.string.toast_loading_data));
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud = hud;
        this.finished = finished;
        this.activity = activity;

        // 延迟后仍未结束时才显示加载框
        io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) l -> {
            // finished is read when the delayed callback runs, not when it is scheduled. Passing
            // true to the constructor means hud.show() is never called for this request.
            if (!this.finished && this.hud != null) {
                this.hud.show();
            }
        });
    }

    @Override
    public void onComplete() {
        // Set first so that a delayed callback firing afterwards sees the request as done.
        this.finished = true;

        io.reactivex.Observable.just(hud).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<KProgressHUD>) progress -> {
            hud.dismiss();
        });

        getHud().dismiss();
    }

    @Override
    public void onError(String message) {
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
}
