/*
 * Reacts to taps on work items: a book tap opens that book's details, an item tap opens the page
 * browser at the item's page.
 */
package app.assignwork.callback;

import android.view.View;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.activity.WorkPageBrowserActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.adapter.WorkItemAdapter;
import app.http.ApiClient;
import app.util.WorkSelection;

/**
 * 作业选项点击监听
 */
public class WorkItemClickListener implements WorkItemAdapter.ItemClickListener {

    public final NewArrangeWorkActivity activity;

    public WorkItemClickListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    /**
     * Before the details page opens, the current work items and the count of custom items are
     * stored in WorkSelection.
     */
    @Override
    public void onBookClick(final WorkItemSelectEntity entity) {
        // 模式 7 时不打开书籍详情
        if (NewArrangeWorkActivity.getMode(activity) == 7) {
            return;
        }
        WorkSelection.setItems(NewArrangeWorkActivity.getWorkItems(this.activity), NewArrangeWorkActivity.getCustomItems(this.activity).size());
        FavoriteBookDetailsActivity.start(this.activity, NewArrangeWorkActivity.class.getSimpleName(), entity.getBookId(), entity.getBookName());
    }

    @Override
    public void onItemClick(final View view, final int position, final WorkItemSelectEntity entity) {
        // Both lists go to the browser as JSON strings, and the activity maps the position to a
        // page index. Mode 7 opens the browser without a result; other modes start it for a result
        // with request code 5.
        String workItemList = ApiClient.getGson().toJson(NewArrangeWorkActivity.getWorkItems(this.activity));
        String customItemList = ApiClient.getGson().toJson(NewArrangeWorkActivity.getCustomItems(this.activity));
        int pageIndex = NewArrangeWorkActivity.getSelectedIndex(this.activity, position);
        if (NewArrangeWorkActivity.getMode(this.activity) == 7) {
            WorkPageBrowserActivity.start(NewArrangeWorkActivity.getRequestActivity(this.activity), pageIndex, workItemList, customItemList);
        } else {
            WorkPageBrowserActivity.startForResult(NewArrangeWorkActivity.getCallbackActivity(this.activity), 5, pageIndex, workItemList, customItemList);
        }
    }

}
