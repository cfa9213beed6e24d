package app.http;

import android.app.Activity;

import com.teltator.teacher.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.core.AppConfig;

import f.a.a.b.b_2;
import f.a.d.e_2;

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
        hud.a(activity.getString(R.string.toast_loading_data));
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud = hud;
        this.finished = finished;
        this.activity = activity;

        // 延迟后仍未结束时才显示加载框
        f.a.e_2.a(100L, TimeUnit.MILLISECONDS).b(b_2.a()).a(b_2.a()).a((e_2<Long>) l -> {
            // finished is read when the delayed callback runs, not when it is scheduled. Passing
            // true to the constructor means hud.c() is never called for this request.
            if (!this.finished && this.hud != null) {
                this.hud.c();
            }
        });
    }

    @Override
    public void onComplete() {
        // Set first so that a delayed callback firing afterwards sees the request as done.
        this.finished = true;

        f.a.e_2.a(hud).b(b_2.a()).a(b_2.a()).a((e_2<KProgressHUD>) progress -> {
            hud.a();
        });

        getHud().a();
    }

    @Override
    public void onError(String message) {
        AppConfig.handleError(activity, -1, message);
    }

    public KProgressHUD getHud() {
        return hud;
    }
}
