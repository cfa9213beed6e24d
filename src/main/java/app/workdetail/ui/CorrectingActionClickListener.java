/*
 * Dispatches a click on an action view of WorkDetailCorrectingActivity by the view's Integer tag.
 * Tag 0 shows the delete dialog, tag 1 opens NewArrangeWorkActivity with the work entity
 * serialized to JSON, and any other tag does nothing.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;

import app.http.ApiClient;

public class CorrectingActionClickListener implements View.OnClickListener {
    public CorrectingActionClickListener(WorkDetailCorrectingActivity activity2) {
        activity = activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    // tag 为 0 时弹出对话框，为 1 时进入布置作业界面
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The tag must be a non-null Integer: another type fails the cast, and a null tag fails on
        // unboxing.
        switch (((Integer) view.getTag()).intValue()) {
            case 0:
                WorkDetailCorrectingActivity.getDeleteDialog(activity).show();
                return;
            case 1:
                // If no work detail is loaded yet, the click is ignored instead of opening the
                // arrange screen.
                if (WorkDetailCorrectingActivity.getWorkDetail(activity) == null) {
                    return;
                }
                NewArrangeWorkActivity.start(WorkDetailCorrectingActivity.getStudentActivity(activity), ApiClient.getGson().toJson(WorkDetailCorrectingActivity.getWorkEntity(activity)), 8);
                return;
            default:
                return;
        }
    }
}
