/*
 * Receives one student's V2StudentWork for WorkStudentAnswerActivity through LoadingCallback. A
 * zero code binds the work and message to the activity, any other code goes to
 * AppConfig.handleError, and an error runs LoadingCallback's handling first and then shows an
 * error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

import app.core.AppConfig;
import app.http.LoadingCallback;
import app.util.ToastHelper;

public class StudentAnswerCallback extends LoadingCallback<V2StudentWork> {
    public StudentAnswerCallback(WorkStudentAnswerActivity activity, Activity activity2, boolean flag) {
        super(activity2, flag);
        this.activity = activity;
    }
    public final WorkStudentAnswerActivity activity;

    // 获取学生作业的回调
    @Override
    public void onSuccess(int code, String msg, V2StudentWork v2StudentWork) {
        if (code == 0) {
            // The message is passed to bindWork along with the work object.
            WorkStudentAnswerActivity.bindWork(activity, msg, v2StudentWork);
        } else {
            AppConfig.handleError(WorkStudentAnswerActivity.getHostActivity(activity), code, msg);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(WorkStudentAnswerActivity.getOwnerActivity(activity), error);
    }
}
