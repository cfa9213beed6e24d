/*
 * Receives a class's user list for the institution student screen. On code zero with data, the
 * message and data go to onStudentsLoaded. A non-zero code goes to AppConfig's error handler, and
 * a transport error shows a toast after the base observer runs.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.InstitutionsStudentActivity;
import com.teltator.teacher.basemodule.dto.ClassUsersDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class InstitutionsClassUsersCallback extends LoadingObserver<ClassUsersDTO> {
    public final InstitutionsStudentActivity studentActivity;

    public InstitutionsClassUsersCallback(InstitutionsStudentActivity studentActivity, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.studentActivity = studentActivity;
    }

    @Override
    public void onSuccess(int code, String message, ClassUsersDTO data) {
        if (code == 0) {
            // When the code is zero but the data is null, nothing happens and the screen keeps its
            // previous contents.
            if (data != null) {
                InstitutionsStudentActivity.onStudentsLoaded(studentActivity, message, data);
            }
        } else {
            AppConfig.handleError(studentActivity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(studentActivity.activity, error);
    }
}
