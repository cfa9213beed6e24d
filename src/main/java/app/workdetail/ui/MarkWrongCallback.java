/*
 * Handles the reply to the unstar request sent from the answers screen. Status 0 clears the
 * starred flag of the student at position in the shared list and refreshes the whole adapter; any
 * other status goes to AppConfig.handleError. Transport errors go first to LoadingObserver's own
 * handling, then to an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.adapter.StudentAnswerAdapter;
import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.work_detail.WorkAnswersActivity;

import java.util.List;

/**
 * Counterpart of StarStudentCallback: takes the star off one student after the server accepts the
 * request. The list and adapter are the caller's own references, so the change shows on the
 * answers screen.
 */
public class MarkWrongCallback extends LoadingObserver {

    public final WorkAnswersActivity answersActivity;
    public final List students;
    public final int position;
    public final StudentAnswerAdapter adapter;

    /**
     * startIndex is the student's index in students; the list must still hold that entry when the
     * reply arrives, or get(position) throws.
     */
    public MarkWrongCallback(WorkAnswersActivity activity, Activity host, boolean refresh, List students, int startIndex, StudentAnswerAdapter notifyAdapter) {
        super(host, refresh);
        this.answersActivity = activity;
        this.students = students;
        this.position = startIndex;
        this.adapter = notifyAdapter;
    }

    @Override
    public void onSuccess(int statusCode, String errorMessage, Object data) {
        if (statusCode == 0) {
            // The list is raw, so the entry at position is cast and must be a
            // V2TeacherWorkQuestionDetail.StudentsBean.
            ToastHelper.showSuccess(answersActivity, "取消成功");
            ((V2TeacherWorkQuestionDetail.StudentsBean) students.get(position)).setIsTeacherStarred(false);
            // Redraws every row, not just the changed one.
            adapter.notifyDataSetChanged();
        } else {
            AppConfig.handleError(WorkAnswersActivity.getTopActivity(answersActivity), statusCode, errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(WorkAnswersActivity.getLiveActivity(answersActivity), error);
    }
}
