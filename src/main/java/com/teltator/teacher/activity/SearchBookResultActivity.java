/*
 * Shows a two-column grid of template books for a search keyword, loaded 20 per page with
 * pull-to-refresh and load-more, and lets the user collect or uncollect a book. Each server call
 * goes through ApiClient with a callback object built from this activity, and those callbacks and
 * listeners call back through the static helpers. For example, invokeShowBookList ends in
 * showBookList. bookList is the same list the adapter shows, so it is changed in place and then
 * notifyDataSetChanged is called. A successful collect or uncollect posts an update event, and any
 * incoming update event reloads page 1.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.request.RequestBookId;
import com.teltator.teacher.feed_back.FeedbackBookActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.AppConfig;
import app.adapter.TemplateBookAdapter;
import app.ui.widget.GridSpacingDecoration;
import app.dialog.ConfirmDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.callback.SearchBookItemListener;
import app.callback.SearchBookResultCollectCallback;
import app.callback.SearchBookResultDeleteCallback;
import app.callback.SearchBookResultDialogListener;
import app.callback.SearchBookResultLoadCallback;
import app.callback.SearchTextWatcher;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.SymbolInputFilter;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索教材结果
 *
 */
@RuntimeTypeMarker
public class SearchBookResultActivity extends BaseActivity {

    @BindView(R.id.etKey)
    public EditText etKey;

    @BindView(R.id.ivClose)
    public ImageView ivClose; //清空内容

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.llHasData)
    public LinearLayout llHasData;   //有数据

    @BindView(R.id.llNoData)
    public LinearLayout llNoData;   //无数据

    @BindView(R.id.llTitle)
    public LinearLayout llTitle;

    public TemplateBookAdapter adapter;
    /**
     * This exact instance is handed to the adapter in initRecyclerView; assigning a new list here
     * would leave the adapter showing the old one.
     */
    public List<TemplateBookCollectionDTO> bookList = new ArrayList<>();   //教材列表
    /**
     * 1-based page number of the last page requested; refreshData resets it to 1 and loadMoreData
     * increments it before requesting.
     */
    public int pageNo = 1;
    public String keyword;

    public ConfirmDialog confirmDialog;    //取消收藏提示
    /**
     * itemPosition and selectedBookId are only read and written through the static getters and
     * setters, which let listener objects keep a row and book id between calls.
     */
    public int itemPosition;
    public Long selectedBookId;

    /**
     * 打开搜索结果页面
     */
    public static void openSearchBookResult(Activity activity) {
        Intent intent = new Intent(activity, SearchBookResultActivity.class);
        activity.startActivity(intent);
    }

    // 供监听器与回调类访问本页面状态和方法
    public static int setItemPosition(SearchBookResultActivity activity, int itemPosition) {
        // Returns the stored value, like an assignment expression, so callers can use the result
        // directly.
        activity.itemPosition = itemPosition;
        return itemPosition;
    }

    public static Long setSelectedBookId(SearchBookResultActivity activity, Long selectedBookId) {
        activity.selectedBookId = selectedBookId;
        return selectedBookId;
    }

    public static String getKeyword(SearchBookResultActivity activity) {
        return activity.keyword;
    }

    public static String setKeyword(SearchBookResultActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    public static void invokeCancelCollect(SearchBookResultActivity activity, int itemPosition, Long bookId) {
        activity.cancelCollect(itemPosition, bookId);
    }

    public static void invokeOnCancelSuccess(SearchBookResultActivity activity, String msg, int itemPosition) {
        activity.onCancelCollectSuccess(msg, itemPosition);
    }

    /**
     * The raw List is passed on unchecked; showBookList assumes it holds TemplateBookCollectionDTO
     * items.
     */
    public static void invokeShowBookList(SearchBookResultActivity activity, String msg, List list, boolean isRefresh) {
        activity.showBookList(msg, list, isRefresh);
    }

    public static void invokeRefresh(SearchBookResultActivity activity) {
        activity.refreshData();
    }

    public static void invokeCollectBook(SearchBookResultActivity activity, int itemPosition, Long bookId) {
        activity.collectBook(itemPosition, bookId);
    }

    public static void invokeOnCollectSuccess(SearchBookResultActivity activity, String msg, int itemPosition) {
        activity.onCollectSuccess(msg, itemPosition);
    }

    public static ConfirmDialog getDialog(SearchBookResultActivity activity) {
        return activity.confirmDialog;
    }

    public static int getItemPosition(SearchBookResultActivity activity) {
        return activity.itemPosition;
    }

    public static Long getSelectedBookId(SearchBookResultActivity activity) {
        return activity.selectedBookId;
    }

    // 返回减一前的页码
    public static int decrementPageNo(SearchBookResultActivity activity) {
        // Post-decrement: with pageNo 3 this returns 3 and leaves pageNo at 2.
        return activity.pageNo--;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_book_result;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // keyTextWatcher is an instance field, so it is already built during construction, before
        // initListener runs.
        etKey.addTextChangedListener(keyTextWatcher);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setLightMode(this, true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(llTitle);

        //取消收藏确认框
        confirmDialog = new ConfirmDialog(activity, new SearchBookResultDialogListener(this),
                getString(R.string.dialog_prompt_title), getString(R.string.dialog_favorite_delete_msg),
                getString(R.string.button_text_cancel), getString(R.string.button_text_confirm));

        etKey.setFilters(new InputFilter[]{new SymbolInputFilter()});

        initRefreshLayout();
        initRecyclerView();

    }

    /**
     * 初始化列表
     */
    public final void initRecyclerView() {
        // Span count 2 gives two books per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        //添加item间距
        final HashMap<String, Integer> map = new HashMap<>();
        // GridSpacingDecoration reads the spacing from these four string keys; the values are
        // passed as plain integers.
        map.put("top_decoration", 20);
        map.put("bottom_decoration", 20);
        map.put("left_decoration", 10);
        map.put("right_decoration", 10);
        recyclerView.addItemDecoration(new GridSpacingDecoration(map));

        recyclerView.setLayoutManager(layoutManager);
        adapter = new TemplateBookAdapter(activity, bookList, new SearchBookItemListener(this));
        recyclerView.setAdapter(adapter);
    }

    /***初始化下拉布局***/
    public final void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
    }

    /***加载更多数据***/
    public final void loadMoreData() {
        // With pageNo 1 after a refresh, this requests page 2 with size 20; isRefresh false makes
        // showBookList append instead of replace.
        pageNo ++;
        requestBookList(null, keyword, null, (long)pageNo, (long)20, false);
    }

    /***刷新数据***/
    public final void refreshData(){
        // isRefresh true makes showBookList clear bookList before adding page 1.
        pageNo = 1;
        requestBookList(null, keyword, null, (long)pageNo, (long)20, true);
    }

    /**
     * 收藏教材
     */
    public final void collectBook(final int itemPosition, Long bookId) {
        RequestBookId requestBookId = new RequestBookId();
        requestBookId.setId(bookId);
        // The row position travels with the callback so the success handler can update that row in
        // bookList.
        ApiClient.getInstance().favoriteBook(requestBookId, new SearchBookResultCollectCallback(this, activity, false, itemPosition));
    }

    /**
     * 取消收藏
     */
    public final void cancelCollect(final int itemPosition, Long bookId){
        ApiClient.getInstance().deleteFavoriteBook(bookId, new SearchBookResultDeleteCallback(this, activity, false, itemPosition));
    }

    /**
     * 请求教材列表数据
     * @param categoryId     品类id
     * @param searchKey      搜索内容
     * @param subjectId      学科
     * @param pageNo         分页——页码
     * @param pageSize       分页——页容量
     */
    public final void requestBookList(Long categoryId, String searchKey, Integer subjectId, Long pageNo, Long pageSize, final boolean isRefresh){
        // Both callers pass null for categoryId and subjectId, so only the keyword and paging
        // narrow the search.
        ApiClient.getInstance().fetchTemplateBooks(categoryId, searchKey, subjectId, pageNo, pageSize, new SearchBookResultLoadCallback(this, activity, false, isRefresh));
    }

    /**
     * 显示教材列表数据
     */
    public final void showBookList(String msg, List<TemplateBookCollectionDTO> list, boolean isRefresh){
        // The whole received page is serialized to JSON and logged at error level on every load.
        Log.e("SearchBookResult", ApiClient.getGson().toJson(list));
        // Refresh replaces and load-more appends. For example, a refresh returning 20 items leaves
        // 20, and a following load-more returning 5 leaves 25. list must be non-null, since addAll
        // throws on null.
        if (isRefresh){
            bookList.clear();
        }
        bookList.addAll(list);
        // The empty state is decided on the whole accumulated list, so a load-more page with 0
        // items keeps the earlier results visible.
        if (bookList.size() == 0){
            llHasData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }else {
            llHasData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 收藏教材成功
     */
    public final void onCollectSuccess(String msg, int itemPosition){
        ToastHelper.show(activity, msg);
        // itemPosition must still be a valid index into bookList; otherwise get throws
        // IndexOutOfBoundsException.
        bookList.get(itemPosition).setCollectedStatus(true);
        adapter.notifyDataSetChanged();

        //刷新所有教材界面数据
        UrlListHolder refreshAllEvent = new UrlListHolder(Arrays.asList(new String[]{AllBookActivity.class.getSimpleName()}));
        org.greenrobot.eventbus.EventBus.getDefault().post(refreshAllEvent);
    }

    /**
     * 取消收藏教材成功
     */
    public final void onCancelCollectSuccess(String msg, int itemPosition){
        ToastHelper.show(activity, msg);
        bookList.get(itemPosition).setCollectedStatus(false);
        adapter.notifyDataSetChanged();

        //刷新所有教材界面数据
        UrlListHolder refreshAllEvent = new UrlListHolder(Arrays.asList(new String[]{AllBookActivity.class.getSimpleName()}));
        org.greenrobot.eventbus.EventBus.getDefault().post(refreshAllEvent);
    }

    @OnClick({R.id.ivClose, R.id.tvCancel, R.id.tvFeedback})
    public void onViewClicked(View v) {

        // 快速点击，避免出现重复点击问题
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ivClose:
                // Clearing the text counts as an edit, so keyTextWatcher sees it like any typed
                // change.
                etKey.setText("");
                break;
            case R.id.tvFeedback:
                FeedbackBookActivity.start(activity);
                break;

        }
    }

    /**
     * 搜索关键字输入框监听
     */
    public TextWatcher keyTextWatcher = new SearchTextWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
        // Any update event reloads from page 1 with the current keyword, whatever the event holds.
        refreshData();
    }
}
