/*
 * Full-screen pager over the pages of a work, built from two JSON lists in the launch intent:
 * regular work items followed by custom items. Both lists are flattened into pageUrls in that
 * order, so one position indexes pageUrls, the pager and the pair of lists alike. When opened with
 * startForResult a delete button appears. A confirmed delete removes the item from its list,
 * deletes the local file of an item not yet uploaded and drops the page from the adapter. finish
 * always returns the current lists as JSON with RESULT_OK, and the screen closes when no items
 * remain.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.teltator.teacher.view.ViewPagerFixed;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.FileUtils;
import app.callback.WorkItemSelectTypeToken;
import app.callback.WorkItemListTypeToken;
import app.callback.WorkPageBrowserCallback;
import app.callback.WorkPageBrowserPageListener;
import app.adapter.TemplatePageBrowserAdapter;
import app.dialog.ConfirmDialog;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public class WorkPageBrowserActivity extends BaseActivity {
    /**
     * Combined page addresses, work items first and then custom items; they must stay
     * index-aligned with getItemAt.
     */
    public List<String> pageUrls = new ArrayList<>();
    public List<WorkItemSelectEntity> workItems;
    public List<WorkItemSelectEntity> customItems;
    public ConfirmDialog deleteDialog;
    public TemplatePageBrowserAdapter pagerAdapter;

    /**
     * Start page read from the intent, 0 by default.
     */
    public int position;
    public boolean showDelete;
    @BindView(R.id.rlTitleBar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.vpMain)
    public ViewPagerFixed vpMain;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;

    public static int getPosition(WorkPageBrowserActivity activity) {
        return activity.position;
    }

    public static int setPosition(WorkPageBrowserActivity activity, int position) {
        activity.position = position;
        return position;
    }

    /**
     * show_delete set to false hides the delete button, and overridePendingTransition(0, 0) turns
     * off the opening animation.
     */
    public static void start(Activity activity, int position, String workItems, String customItems) {
        Intent intent = new Intent(activity, WorkPageBrowserActivity.class);
        intent.putExtra("work_items", workItems);
        intent.putExtra("work_custom_items", customItems);
        intent.putExtra("position", position);
        intent.putExtra("show_delete", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same as start but shows the delete button and opens for a result, which finish supplies.
     */
    public static void startForResult(Activity activity, int requestCode, final int position, final String workItems, final String customItems) {
        Intent intent = new Intent(activity, WorkPageBrowserActivity.class);
        intent.putExtra("work_items", workItems);
        intent.putExtra("work_custom_items", customItems);
        intent.putExtra("position", position);
        intent.putExtra("show_delete", true);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    public static void deleteItem(WorkPageBrowserActivity activity, int position) {
        activity.deleteItem(position);
    }

    public static void refreshTitle(WorkPageBrowserActivity activity, int pagePosition) {
        activity.refreshTitle(pagePosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleUpdateData(final UrlListHolder messageEvent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_page_browser;
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        showDelete = getIntent().getBooleanExtra("show_delete", false);

        // 解析workItems和customItems
        String jsonWorkItems = getIntent().getStringExtra("work_items");
        Gson gson = ApiClient.getGson();
        // Both extras must hold JSON arrays of WorkItemSelectEntity; the TypeToken subclasses
        // carry the List element type for Gson.
        TypeToken<List<WorkItemSelectEntity>> typeToken = new WorkItemSelectTypeToken(this);
        workItems = gson.fromJson(jsonWorkItems, typeToken.getType());
        String jsonCustomItems = getIntent().getStringExtra("work_custom_items");
        TypeToken<List<WorkItemSelectEntity>> typeToken2 = new WorkItemListTypeToken(this);
        customItems = gson.fromJson(jsonCustomItems, typeToken2.getType());

        pageUrls.clear();
        // Work items always use a URL built from their stored url.
        for (WorkItemSelectEntity item : workItems) {
            String fileUrl = AppConfig.buildAvatarUrl(item.getUrl());
            pageUrls.add(fileUrl);
        }
        for (WorkItemSelectEntity item : customItems) {
            String fileUrl;
            // Custom items use a built URL once uploaded and their local file path before that.
            if (item.isUpLoaded()) {
                fileUrl = AppConfig.buildAvatarUrl(item.getUrl());
            } else {
                fileUrl = item.getFilePath();
            }
            pageUrls.add(fileUrl);
        }

        tvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Keeps up to three pages on each side of the current one alive.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setCurrentItem(position);
        pagerAdapter = new TemplatePageBrowserAdapter(this, pageUrls);
        vpMain.setAdapter(pagerAdapter);
        // setCurrentItem is repeated after setAdapter because the pager has no pages before an
        // adapter is set.
        vpMain.setCurrentItem(position);

        // 刷新标题
        refreshTitle(position);
    }

    @Override
    public void initListener() {
        vpMain.addOnPageChangeListener(new WorkPageBrowserPageListener(this));
    }

    @Override
    public void initViews() {
        // 初始化删除对话框
        String title = getString(R.string.dialog_prompt_title);
        String content = getString(R.string.dialog_work_page_remove_msg);
        WorkPageBrowserCallback callback = new WorkPageBrowserCallback(this);
        deleteDialog = new ConfirmDialog(activity, callback, title, content);
    }

    @OnClick({R.id.llBack, R.id.tvDelete})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // 返回
            case R.id.llBack:
                this.finish();
                break;
            // 删除
            case R.id.tvDelete:
                deleteDialog.show();
                break;
        }
    }

    @Override
    public void finish() {
        // Runs on every close, including back and the empty-list case in removeItem, so the caller
        // always gets the lists as they stand after any deletions.
        Intent intent = new Intent();

        // 重新保存workItems和customItems
        Gson gson = ApiClient.getGson();
        String newWorkItems = gson.toJson(workItems);
        String newCustomItems = gson.toJson(customItems);
        intent.putExtra("work_items", newWorkItems);
        intent.putExtra("work_custom_items", newCustomItems);

        setResult(RESULT_OK, intent);

        super.finish();
        this.overridePendingTransition(0, 0);
    }

    public final String getPageTitle(int position) {
        WorkItemSelectEntity mutableItem = getItemAt(position);
        // The title shows the item's serial number, not its position; for example, position 0
        // holding serial number 3 gives 第3页.
        return String.format("第%d页", mutableItem.getSerialNumber());
    }

    public final WorkItemSelectEntity getItemAt(int position) {
        // Positions below workItems.size() map to work items, and the rest map to custom items
        // offset by that size. With 3 work items and 2 custom items, position 4 returns
        // customItems.get(1), and a position past both lists throws IndexOutOfBoundsException from
        // List.get.
        if (position < workItems.size()) {
            return workItems.get(position);
        } else {
            return customItems.get(position - workItems.size());
        }
    }

    public final void refreshTitle(int pagePosition) {
        String title = getPageTitle(pagePosition);
        tvTitle.setText(title);
    }

    public final void deleteItem(int position) {
        removeItem(position);
    }

    /**
     * Items not yet uploaded have FileUtils.delete() called on their local file path before they are removed
     * from the list.
     */
    public final void removeItem(int position) {
        // The list is chosen with the same split as getItemAt.
        if (position < workItems.size()) {
            if (!workItems.get(position).isUpLoaded()) {
                FileUtils.delete(workItems.get(position).getFilePath());
            }
            workItems.remove(position);
        } else {
            if (!customItems.get(position - workItems.size()).isUpLoaded()) {
                FileUtils.delete(customItems.get(position - workItems.size()).getFilePath());
            }
            customItems.remove(position - workItems.size());
        }

        // With both lists empty there is nothing left to show, so the activity finishes and
        // returns two empty JSON lists.
        if (workItems.size() == 0 && customItems.size() == 0) {
            finish();
        } else {
            // Removing the same position from the adapter keeps pageUrls in step with the lists,
            // and the title is then recomputed for the page the pager now shows.
            pagerAdapter.removeUrl(position);
            refreshTitle(vpMain.getCurrentItem());
        }
    }
}
