/*
 * Handles the class creation response for CreateClassDetailsActivity. Code 0 finishes creation
 * with the returned class, and code 703 shows a prompt with the server message. Any other code
 * goes to AppConfig.handleError, and a transport error shows a toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CreateClassDetailsActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class CreateClassDetailsCallback extends LoadingObserver<TeacherClassDTO> {
    public final CreateClassDetailsActivity activity10;

    public CreateClassDetailsCallback(CreateClassDetailsActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity10 = activity;
    }

    @Override
    public void onResult(int code, String msg, TeacherClassDTO data) {
        if (code == 0) {
            CreateClassDetailsActivity.finishCreation(this.activity10, msg, data);
        } else if (code == 703) {
            CreateClassDetailsActivity.showPrompt(this.activity10, msg);
        } else {
            AppConfig.handleError(this.activity10.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity10.activity, msg);
    }
}
