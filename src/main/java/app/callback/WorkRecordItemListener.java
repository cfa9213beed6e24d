/*
 * Opens the page browser when a work item is tapped. It sends the template and custom item lists
 * as two JSON strings, built with the shared Gson, together with a position mapped by
 * resolvePosition.
 */
package app.callback;

import android.view.View;

import com.teltator.teacher.activity.WorkPageBrowserActivity;
import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.adapter.WorkItemAdapter;
import app.http.ApiClient;

public class WorkRecordItemListener implements WorkItemAdapter.ItemClickListener {
    public final WorkRecordActivity activity;

    public WorkRecordItemListener(WorkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, WorkItemSelectEntity item) {
        String json = ApiClient.getGson().toJson(WorkRecordActivity.getTemplateItems(activity));
        String customJson = ApiClient.getGson().toJson(WorkRecordActivity.getCustomItems(activity));
        // The adapter position goes through resolvePosition before use, so the browser's starting
        // index may differ from the tapped row's position.
        int p = WorkRecordActivity.resolvePosition(activity, position);
        WorkPageBrowserActivity.start(activity.activity, p, json, customJson);
    }

    @Override
    public void onBookClick(WorkItemSelectEntity item) {

    }
}
