/*
 * Answer-row listener bound to the right-students list of WorkAnswersActivity. Tapping a student
 * opens that answer, and tapping the star toggles the teacher's star. Both actions pass the
 * clicked position together with getRightStudents, so that list must be in the same order as the
 * rows the adapter shows.
 */
package app.workdetail.ui;

import android.view.View;

import app.adapter.StudentAnswerAdapter;

import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.work_detail.WorkAnswersActivity;

public class WorkAnswersSortListener implements StudentAnswerAdapter.AnswerClickListener {

    public final WorkAnswersActivity activity;

    public WorkAnswersSortListener(WorkAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStudentClick(View view, int position, V2TeacherWorkQuestionDetail.StudentsBean students) {
        // The student argument is not consulted here. The answer is located purely by position
        // within the right-students list.
        WorkAnswersActivity.invokeOpenStudentAnswer(activity, position, WorkAnswersActivity.getRightStudents(activity));
    }

    /**
     * An unstarred answer goes to invokeMarkCorrect (star) and a starred one to invokeMarkWrong
     * (unstar). Both receive getRightAdapter together with the right-students list
     * and the clicked position.
     */
    @Override
    public void onStarClick(View view, int position, V2TeacherWorkQuestionDetail.StudentsBean students) {
        if (!students.isIsTeacherStarred())
            WorkAnswersActivity.invokeMarkCorrect(
                    activity,
                    WorkAnswersActivity.getRightAdapter(activity),
                    position, WorkAnswersActivity.getRightStudents(activity)
            );
        else
            WorkAnswersActivity.invokeMarkWrong(
                    activity,
                    WorkAnswersActivity.getRightAdapter(activity),
                    position, WorkAnswersActivity.getRightStudents(activity)
            );
    }
}
