/*
 * Feeds the grade list response to CreateClassDetailsActivity. A zero code shows the grades
 * through showGrades. Any other code goes to AppConfig.handleError, and a transport error shows an
 * error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CreateClassDetailsActivity;
import com.teltator.teacher.model.GradeBean;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class CreateClassGradeCallback extends LoadingObserver<List<GradeBean>> {
    public final CreateClassDetailsActivity activity8;

    public CreateClassGradeCallback(CreateClassDetailsActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity8 = activity;
    }

    @Override
    public void onResult(int code, String msg, List<GradeBean> data) {
        if (code == 0) {
            // Unlike the AllBookActivity grade handler, the success message is dropped and only
            // the list is passed on, null or empty included.
            CreateClassDetailsActivity.showGrades(this.activity8, data);
        } else {
            AppConfig.handleError(this.activity8.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity8.activity, msg);
    }
}
