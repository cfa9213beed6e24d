/*
 * Holds the delayed-spinner and dismissal logic for PagedListCallback users, with the
 * network-loading label and a longer one-second wait before showing. No request is attached here,
 * so the caller must invoke onComplete itself. Until it does, the dialog appears once the second
 * has passed. onSuccess stays unimplemented for subclasses, while onError reports through
 * AppConfig.handleError with code -1.
 */
package app.http;

import android.app.Activity;

import com.teltator.teacher.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.core.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class NetworkLoadingObserver<T> implements PagedListCallback<T> {
    public KProgressHUD hud;
    public boolean finished;
    public Activity activity;

    public NetworkLoadingObserver(Activity activity, boolean finished) {
        KProgressHUD hud = KProgressHUD.create(activity);
        hud.setLabel(activity.getString(R.string.toast_network_loading_data));
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud = hud;
        this.finished = finished;
        this.activity = activity;

        // 延迟后仍未结束时才显示加载框
        io.reactivex.Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) l -> {
            // A request finishing within the one-second window never shows the dialog at all.
            if (!this.finished) {
                this.hud.show();
            }
        });
    }

    @Override
    public void onComplete() {
        // Set first so that the delayed callback, if it fires afterwards, skips hud.show().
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
}
