/*
 * Receives a question's answer detail for WorkAnswersActivity. On status 0 it stores the detail in
 * the activity and then shows its students along with the server message. Other statuses go to
 * AppConfig.handleError. Transport failures run the base class's handling and then show an error
 * toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.work_detail.WorkAnswersActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class WorkAnswersCallback extends LoadingObserver<V2TeacherWorkQuestionDetail> {

    public final WorkAnswersActivity activity;

    public WorkAnswersCallback(WorkAnswersActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String message, V2TeacherWorkQuestionDetail dto) {
        if (status == 0) {
            // The detail is stored first because the next call reads the students back through
            // getQuestionDetail rather than from dto.
            WorkAnswersActivity.setQuestionDetail(activity, dto);
            WorkAnswersActivity.invokeShowStudents(
                    activity,
                    message,
                    WorkAnswersActivity.getQuestionDetail(activity).getStudents()
            );
        } else {
            AppConfig.handleError(WorkAnswersActivity.getCurrentActivity(activity), status, message);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(WorkAnswersActivity.getActivity(activity), msg);
    }
}
