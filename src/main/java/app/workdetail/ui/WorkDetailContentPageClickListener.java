/*
 * Handles page taps in the item list of WorkDetailContentActivity. It opens
 * WorkPageBrowserActivity with the selected and custom item lists serialized to JSON and the
 * tapped index mapped to a real position. Book taps are ignored.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.activity.WorkPageBrowserActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.teltator.teacher.work_detail.WorkDetailContentActivity;

import app.http.ApiClient;

public class WorkDetailContentPageClickListener implements WorkItemAdapter.WorkItemClickListener{
    public final WorkDetailContentActivity activity;

    public WorkDetailContentPageClickListener(WorkDetailContentActivity activity) {
        this.activity = activity;
    }

    // 页点击功能，转入WorkPageBrowserActivity
    @Override
    public void onPageClick(View view, int i, WorkItemSelectEntity workItemSelectEntity) {
        // Both lists are serialized with the shared ApiClient Gson, so the browser must read them
        // back in the same JSON form.
        String json = ApiClient.getGson().toJson(WorkDetailContentActivity.getSelectedItems(activity));
        String json2 = ApiClient.getGson().toJson(WorkDetailContentActivity.getCustomItems(activity));
        // The adapter index i goes through getRealPosition first, so the browser receives the
        // activity's position, not the raw list index.
        int realPosition = WorkDetailContentActivity.getRealPosition(activity, i);
        WorkPageBrowserActivity.start(WorkDetailContentActivity.getHostActivity(activity), realPosition, json, json2);
    }

    /**
     * Taps on a book entry have no effect from this listener.
     */
    @Override
    public void onBookClick(WorkItemSelectEntity bookEntity) {
    }
}
