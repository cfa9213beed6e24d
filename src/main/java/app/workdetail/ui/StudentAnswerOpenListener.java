/*
 * Opens WorkStudentAnswerActivity when a student's work item is tapped on the correcting screen.
 * It passes the current work id, the tapped item's id and its title.
 */
package app.workdetail.ui;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;
import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

public class StudentAnswerOpenListener implements StudentWorkAdapter.OnWorkItemClickListener{
    public StudentAnswerOpenListener(WorkDetailCorrectingActivity activity2) {
        activity = activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    // 打开学生答题界面
    @Override
    public void onWorkItemClick(int i, Long id, String str) {
        // The position argument i is not passed on.
        WorkStudentAnswerActivity.start(WorkDetailCorrectingActivity.getVoiceActivity(activity), WorkDetailCorrectingActivity.getWorkId(activity), id, str);
    }
}
