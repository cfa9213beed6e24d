/*
 * Delivers the subject list response to AllBookActivity. A zero code forwards the message and
 * subjects to onSubjectsLoaded. Any other code goes to AppConfig.handleError with the boxed code,
 * and a transport error shows an error toast on the activity's context.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.basemodule.dto.SubjectDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class AllBookSubjectCallback extends LoadingObserver<List<SubjectDTO>> {
    public final AllBookActivity activity4;

    public AllBookSubjectCallback(AllBookActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity4 = activity;
    }

    @Override
    public void onResult(int code, String msg, List<SubjectDTO> data) {
        if (code == 0) {
            // The list is forwarded as received, so null or empty data reaches the activity
            // unchanged.
            AllBookActivity.onSubjectsLoaded(this.activity4, msg, data);
        } else {
            AppConfig.handleError(this.activity4.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity4.activity, msg);
    }
}
