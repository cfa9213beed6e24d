/*
 * Answer-row listener bound to the wrong-students list of WorkAnswersActivity. Tapping a student
 * opens that answer, and tapping the star toggles the teacher's star. Both actions pass the
 * clicked position together with getWrongStudents, so that list must be in the same order as the
 * rows the adapter shows.
 */
package app.workdetail.ui;

import android.view.View;

import app.adapter.StudentAnswerAdapter;

import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.work_detail.WorkAnswersActivity;

public class WorkAnswersFilterListener implements StudentAnswerAdapter.AnswerClickListener {

    public final WorkAnswersActivity activity;

    public WorkAnswersFilterListener(WorkAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStudentClick(View view, int position, V2TeacherWorkQuestionDetail.StudentsBean students) {
        // The student argument is not consulted here. The answer is located purely by position
        // within the wrong-students list.
        WorkAnswersActivity.invokeOpenStudentAnswer(activity, position, WorkAnswersActivity.getWrongStudents(activity));
    }

    /**
     * An unstarred answer goes to invokeMarkCorrect (star) and a starred one to invokeMarkWrong
     * (unstar). Both receive getWrongAdapterRef with the wrong-students list and the
     * clicked position.
     */
    @Override
    public void onStarClick(View view, int position, V2TeacherWorkQuestionDetail.StudentsBean students) {
        if (!students.isIsTeacherStarred())
            WorkAnswersActivity.invokeMarkCorrect(
                    activity,
                    WorkAnswersActivity.getWrongAdapterRef(activity),
                    position, WorkAnswersActivity.getWrongStudents(activity)
            );
        else
            WorkAnswersActivity.invokeMarkWrong(
                    activity,
                    WorkAnswersActivity.getWrongAdapterRef(activity),
                    position, WorkAnswersActivity.getWrongStudents(activity)
            );
    }
}
