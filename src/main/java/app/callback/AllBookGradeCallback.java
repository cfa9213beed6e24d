/*
 * Handles the grade list response for AllBookActivity. A zero code passes the message and the
 * grades to onGradesLoaded. Any other code goes to AppConfig.handleError, and a transport failure
 * shows an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.model.GradeBean;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class AllBookGradeCallback extends LoadingObserver<List<GradeBean>> {
    public final AllBookActivity activity7;

    public AllBookGradeCallback(AllBookActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity7 = activity;
    }

    @Override
    public void onResult(int code, String msg, List<GradeBean> data) {
        if (code == 0) {
            AllBookActivity.onGradesLoaded(this.activity7, msg, data);
        } else {
            // The code is boxed because handleError takes an Integer, and the activity's own
            // activity field supplies the context for both error paths.
            AppConfig.handleError(this.activity7.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity7.activity, msg);
    }
}
