/*
 * Shows the pages of one teacher assignment in a two-column grid. initData reads the assignment ID
 * from the intent and sends a detail request with a callback. bindDetail turns the returned items
 * into two page lists: standard pages, grouped by book and sorted within each book, and custom
 * pages. It then flattens both into displayItems, with a heading entry before the first page of
 * each book name. The adapter is built over displayItems itself, so bindDetail only refills that
 * list and notifies the adapter. computeRealPosition maps a grid position back to an index in the
 * selected-then-custom page sequence, and the static helpers expose this state to outside callback
 * classes.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailCustomItemPage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailImportItemTemplatePage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailItem;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.widget.GridSpacingDecoration;
import app.workdetail.ui.ScoreDetailCallback;
import app.workdetail.ui.WorkItemAdapter;
import app.workdetail.ui.WorkItemSerialComparator;
import app.workdetail.ui.WorkDetailContentPageClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业内容页面
 */
public class WorkDetailContentActivity extends BaseActivity {

    /**
     * Bound to the layout view whose ID is recyclerViewVoice; it holds the grid of headings and
     * pages.
     */
    @BindView(R.id.recyclerViewVoice)
    public RecyclerView recyclerViewContent;

    /**
     * Assignment ID read from the intent in initData; it is 0 when the extra is absent.
     */
    public Long workItemId;
    /**
     * Standard pages, rebuilt by each bindDetail call and left grouped by book ID.
     */
    public List<WorkItemSelectEntity> selectedItems = new ArrayList<>();
    /**
     * Flattened heading-and-page list; the adapter holds this same instance, so it must be changed
     * in place and never replaced.
     */
    public List<WorkItemSelectEntity> displayItems = new ArrayList<>();
    /**
     * Custom pages in received order; they are not regrouped or sorted.
     */
    public List<WorkItemSelectEntity> customItems = new ArrayList<>();

    public WorkItemAdapter adapter;

    /**
     * The extra key must match the key initData reads.
     */
    public static void start(Activity activity, Long id) {
        Intent intent = new Intent(activity, WorkDetailContentActivity.class);
        intent.putExtra("key_work_items", id);
        activity.startActivity(intent);
    }

    // 供回调类访问页面数据
    public static int getRealPosition(WorkDetailContentActivity target, int position) {
        return target.computeRealPosition(position);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up on this page.
     */
    public static List getSelectedItems(WorkDetailContentActivity target) {
        return target.selectedItems;
    }

    public static void applyDetail(WorkDetailContentActivity target, V2TeacherWorkDetail detail) {
        target.bindDetail(detail);
    }

    public static List getCustomItems(WorkDetailContentActivity target) {
        return target.customItems;
    }

    /**
     * This accessor and the two below it all return the same activity field.
     */
    public static Activity getHostActivity(WorkDetailContentActivity target) {
        return target.activity;
    }

    public static Activity getHostActivityForAdapter(WorkDetailContentActivity target) {
        return target.activity;
    }

    public static Activity getHostActivityForListener(WorkDetailContentActivity target) {
        return target.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail_content;
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {

    }

    @Override
    public void initData() {
        // A missing extra yields 0L, and the request is still sent with that ID.
        workItemId = getIntent().getLongExtra("key_work_items", 0L);
        loadWorkDetail();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    /**
     * 获取教师作业详情
     */
    public final void loadWorkDetail() {
        // Sends the request with a callback built from this page and its host activity; nothing
        // here waits for the result.
        ApiClient.getInstance().fetchTeacherWorkDetail(workItemId, new ScoreDetailCallback(this, activity, false));
    }

    /**
     * 设置 RecyclerView
     */
    public final void setupRecyclerView() {
        // No span size lookup is set, so each heading and each page takes one of the two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Spacing values are passed by key name to GridSpacingDecoration.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 20);
        hashMap.put("bottom_decoration", 20);
        hashMap.put("left_decoration", 10);
        hashMap.put("right_decoration", 10);
        recyclerViewContent.addItemDecoration(new GridSpacingDecoration(hashMap));
        recyclerViewContent.setLayoutManager(layoutManager);
        // bindDetail calls adapter.notifyDataSetChanged, so this setup must run before any detail
        // is bound.
        adapter = new WorkItemAdapter(activity, displayItems, new WorkDetailContentPageClickListener(this));
        recyclerViewContent.setAdapter(adapter);
    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.llBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * 绑定作业详情
     */
    public final void bindDetail(V2TeacherWorkDetail detail) {
        // A null or empty item list leaves all three lists empty, and the grid is cleared.
        List<V2WorkDetailItem> items = detail.getItems();
        
        // Cleared first so that binding a second detail replaces the pages instead of appending to
        // them.
        selectedItems.clear();
        customItems.clear();
        
        if (items != null && items.size() > 0) {
            for (V2WorkDetailItem item : items) {
                // Type 1 is handled as a standard book whose remark becomes the book name; every
                // other type value takes the custom branch.
                if (item.getType() == 1) {
                    // 处理标准教辅
                    List<V2WorkDetailImportItemTemplatePage> templatePages = item.getTemplatePages();
                    addTemplatePages(item.getRemark(), templatePages);
                } else {
                    // 处理自定义教辅
                    List<V2WorkDetailCustomItemPage> customPages = item.getCustomPages();
                    addCustomPages(customPages);
                }
            }
        }

        displayItems.clear();
        // Groups the standard pages by book ID. Example: pages arriving with book IDs 7, 3, 7 end
        // up as all book-7 pages followed by the book-3 page.
        Map<Long, List<WorkItemSelectEntity>> itemMap = new HashMap<Long, List<WorkItemSelectEntity>>();
        List<Long> keys = new ArrayList<>();
        if (selectedItems != null) {
            for (WorkItemSelectEntity entity : selectedItems) {
                List<WorkItemSelectEntity> workItems = itemMap.get(entity.getBookId());
                if (workItems != null) {
                    // A page equal to one already in its book's group, by the entity's equals, is
                    // dropped.
                    if (!workItems.contains(entity)) {
                        workItems.add(entity);
                        itemMap.put(entity.getBookId(), workItems);
                    }
                } else {
                    workItems = new ArrayList<>();
                    workItems.add(entity);
                    itemMap.put(entity.getBookId(), workItems);
                }
                // keys records each book ID in first-seen order, which the HashMap alone would not
                // preserve.
                if (!keys.contains(entity.getBookId())) {
                    keys.add(entity.getBookId());
                }
            }

            selectedItems.clear();
            for (Long key : keys) {
                List<WorkItemSelectEntity> workItems = itemMap.get(key);
                // Pages within each book are ordered by the serial comparator, while the books
                // keep their first-seen order.
                Collections.sort(workItems, new WorkItemSerialComparator(this));
                selectedItems.addAll(workItems);
            }
        }

        //添加标准教辅到展示列表
        addBookSections(selectedItems, false);
        //添加自定义教辅到展示列表
        addBookSections(customItems, true);
        // Standard sections are appended before custom ones; computeRealPosition relies on this
        // order when it offsets custom indices by selectedItems.size().
        adapter.notifyDataSetChanged();
    }
    /**
     * 添加标准教辅页到页面条目列表
     */
    public final void addTemplatePages(String remark, List<V2WorkDetailImportItemTemplatePage> templatePages) {
        // 增加标准教辅
        for(V2WorkDetailImportItemTemplatePage templatePage : templatePages) {
            // Each template page becomes an entity under its template book ID, named by the item's
            // remark, with resource ID 0. Its eighth argument is false, the position that
            // addBookSections fills from isCustom. A null page list throws in the loop.
            Long bookId = templatePage.getTemplateBookId();
            WorkItemSelectEntity entity = new WorkItemSelectEntity(
                    bookId,
                    remark,
                    templatePage.getPageNo(),
                    "",
                    templatePage.getUrl(),
                    templatePage.getId(), 0L,
                    false,
                    true,
                    true,
                    false
            );

            // Appended in received order; bindDetail regroups and sorts afterwards.
            selectedItems.add(entity);
        }
    }

    /**
     * 添加自定义教辅页到页面条目列表
     */
    public final void addCustomPages(List<V2WorkDetailCustomItemPage> customPages) {
        // The counter is local to each call, so each custom item's pages are numbered from 1,
        // because ++i gives the first page 1.
        int i = 0;
        // 增加自定义教辅
        for(V2WorkDetailCustomItemPage customItemPage : customPages) {
            // Every custom page gets book ID 0 and the same fixed book name, so addBookSections
            // gives all of them a single heading.
            WorkItemSelectEntity entity = new WorkItemSelectEntity(
                    0L,
                    "其他作业",
                    ++i,
                    "",
                    customItemPage.getUrl(),
                    customItemPage.getId(),
                    customItemPage.getResourceId(),
                    true,
                    true,
                    true,
                    false
            );
            customItems.add(entity);
        }
    }

    /**
     * 添加目录和页面到展示列表
     */
    public final void addBookSections(List<WorkItemSelectEntity> itemEntities, boolean isCustom) {
        // Example: pages A1, A2, B1 produce heading A, A1, A2, heading B, B1. A heading is added
        // only when no entry with that book name is already in displayItems.
        for(WorkItemSelectEntity selectedEntity : itemEntities) {
            String bookName = selectedEntity.getBookName();
            // 添加目录
            if(!containsBookName(displayItems, bookName)) {
                // The heading copies the fields of the first page seen for its book, with the
                // ninth argument true; the page entry below differs only in having false there.
                WorkItemSelectEntity bookSection = new WorkItemSelectEntity(
                        selectedEntity.getBookId(),
                        bookName,
                        selectedEntity.getSerialNumber(),
                        "",
                        selectedEntity.getUrl(),
                        selectedEntity.getTemplatePageId(),selectedEntity.getResourceId(),
                        isCustom,
                        true,
                        true,
                        selectedEntity.isViolation()
                );
                displayItems.add(bookSection);
            }
            // 添加页
            WorkItemSelectEntity selected = new WorkItemSelectEntity(
                    selectedEntity.getBookId(),
                    bookName,
                    selectedEntity.getSerialNumber(),
                    "",
                    selectedEntity.getUrl(),
                    selectedEntity.getTemplatePageId(),selectedEntity.getResourceId(),
                    isCustom,
                    false,
                    true,
                    selectedEntity.isViolation()
            );
            // Every source entity adds exactly one page entry, so displayItems holds the page
            // count plus one heading per distinct name.
            displayItems.add(selected);
        }
    }

    /**
     * 判断display列表中是否已有该bookName
     */
    public final boolean containsBookName(List<WorkItemSelectEntity> displayItems, String bookName) {
        // Matching is by name only, so books with different IDs but the same name share one
        // heading. A null name on an entry already in the list would throw here.
        for(WorkItemSelectEntity book : displayItems) {
            if(book.getBookName().equals(bookName)) {
                return true;
            }
        }
        return false;
    }

    // 计算展示列表中条目在页面列表中的实际位置，找不到时返回 -1
    public final int computeRealPosition(int gridPosition) {
        // The position counts heading entries too; an out-of-range position throws
        // IndexOutOfBoundsException.
        WorkItemSelectEntity clickItem = displayItems.get(gridPosition);
        int realPosition1 = -1;
        // 遍历选中
        for(int i = 0; i < selectedItems.size(); i++) {
            WorkItemSelectEntity pageEntity = selectedItems.get(i);
            // Matching is by URL and the first match wins. A heading carries its first page's URL,
            // so clicking a heading resolves to that page.
            if(pageEntity.getUrl().equals(clickItem.getUrl())) {
                realPosition1 = i;
                break;
            }
        }
        // Logs at error level on every call.
        Log.e("WorkDetail","realPosition1:"+realPosition1);
        // 遍历自定义
        if(realPosition1 == -1) {
            for(int i = 0; i < customItems.size(); i++) {
                WorkItemSelectEntity pageEntity = customItems.get(i);
                if(pageEntity.getUrl().equals(clickItem.getUrl())) {
                    // Custom indices follow the standard pages. Example: with 3 selected pages, a
                    // match at custom index 1 returns 4.
                    realPosition1 = selectedItems.size() + i;
                    break;
                }
            }
        }
        Log.e("WorkDetail","realPosition2:"+realPosition1);
        // Returns -1 when the URL is in neither list.
        return realPosition1;
    }
}
