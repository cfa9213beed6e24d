/*
 * Observer for a MainActivity request whose result goes unused. onResult ignores rs, msg and data,
 * so only the base observer's loading handling takes effect.
 */
package app.classmanager;

import android.app.Activity;

import app.http.LoadingObserver;

import com.teltator.teacher.home.MainActivity;

public class MainActivityCallback extends LoadingObserver {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, Activity activity2, boolean showLoading) {
        super(activity2, showLoading);
        this.activity = activity;
    }

    @Override
    public void onResult(int rs, String msg, Object data) {

    }
}
