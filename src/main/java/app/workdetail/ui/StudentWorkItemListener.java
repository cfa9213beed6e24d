/*
 * Item listener for the end-correct screen. Any row click opens WorkStudentAnswerActivity with the
 * activity's work id, the clicked student's id and the title built by the row's click listener.
 */
package app.workdetail.ui;

import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;
import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

public class StudentWorkItemListener implements StudentWorkAdapter.OnWorkItemClickListener {
    public final WorkDetailEndCorrectActivity activity;

    public StudentWorkItemListener(WorkDetailEndCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWorkItemClick(int position, Long studentId, String title) {
        //查看学生作业
        WorkStudentAnswerActivity.start(WorkDetailEndCorrectActivity.getItemContext(activity), WorkDetailEndCorrectActivity.getWorkId(activity), studentId, title);
    }
}
