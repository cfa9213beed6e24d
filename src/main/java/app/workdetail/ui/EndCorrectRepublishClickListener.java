/*
 * Starts NewArrangeWorkActivity pre-filled with the current work when a view tagged 0 is clicked.
 * The activity's work entity is serialized to JSON with the shared Gson instance and passed along
 * with the value 8.
 */
package app.workdetail.ui;

import android.view.View;

import app.http.ApiClient;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

// 布置作业
public class EndCorrectRepublishClickListener implements View.OnClickListener {

    public final WorkDetailEndCorrectActivity activity;

    public EndCorrectRepublishClickListener(WorkDetailEndCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer: a null or non-Integer tag throws here, and any other number
        // does nothing.
        if ((Integer) v.getTag() == 0) {
            if (WorkDetailEndCorrectActivity.getWorkDetail(activity) == null) return;
            NewArrangeWorkActivity.start(WorkDetailEndCorrectActivity.getPopupContext(activity), ApiClient.getGson().toJson(WorkDetailEndCorrectActivity.getWorkEntity(activity)), 8);
        }
    }
}
