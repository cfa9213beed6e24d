/*
 * Feeds the subject list response to CreateClassDetailsActivity. A zero code shows the subjects
 * through showSubjects. Any other code goes to AppConfig.handleError, and a transport error shows
 * an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CreateClassDetailsActivity;
import com.teltator.teacher.basemodule.dto.SubjectDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class CreateClassSubjectCallback extends LoadingObserver<List<SubjectDTO>> {

    public final CreateClassDetailsActivity activity5;

    public CreateClassSubjectCallback(CreateClassDetailsActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity5 = activity;
    }

    @Override
    public void onResult(int code, String msg, List<SubjectDTO> data) {
        if (code == 0) {
            // Only the list is passed on; the server message is not shown on success, and an empty
            // or null list reaches the activity as is.
            CreateClassDetailsActivity.showSubjects(this.activity5, data);
        } else {
            AppConfig.handleError(this.activity5.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity5.activity, msg);
    }
}
