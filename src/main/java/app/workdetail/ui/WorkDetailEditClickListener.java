/*
 * Click handler whose view tag picks the action. Tag 0 shows the delete dialog while the work is
 * not finished. For a finished work, and always for tag 1, it serializes the work entity with
 * ApiClient's Gson. It then opens NewArrangeWorkActivity with that JSON and the value 8. The
 * screen is not opened while the teacher work detail is still null.
 */
package app.workdetail.ui;

import android.app.Activity;
import android.view.View;

import app.http.ApiClient;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity;

public class WorkDetailEditClickListener implements View.OnClickListener {

    public final WorkDetailActivity activity;

    public WorkDetailEditClickListener(WorkDetailActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer. A missing tag unboxes null and throws NullPointerException,
        // and tags other than 0 or 1 do nothing.
        int tag = (Integer) v.getTag();
        if (tag == 0) {
            boolean finished = WorkDetailActivity.isWorkFinished(activity);
            // For tag 0, an unfinished work only gets the delete dialog. The return stops it from
            // also opening the edit screen.
            if (!finished) {
                WorkDetailActivity.getDeleteDialog(activity).show();
                return;
            }

            if (WorkDetailActivity.getTeacherWorkDetail(activity) == null) {
                return;
            } else {
                Activity live = WorkDetailActivity.getActivity(activity);
                String json = ApiClient.getGson().toJson(WorkDetailActivity.buildWorkEntity(activity));
                NewArrangeWorkActivity.start(live, json, 8);
            }
        } else if (tag == 1) {
            if (WorkDetailActivity.getTeacherWorkDetail(activity) == null) {
                return;
            } else {
                Activity live = WorkDetailActivity.getHostActivity(activity);
                String json = ApiClient.getGson().toJson(WorkDetailActivity.buildWorkEntity(activity));
                NewArrangeWorkActivity.start(live, json, 8);
            }
        }
    }
}
