/*
 * Shows the teacher's favorite textbooks as tags and the pages of the selected book in a
 * two-column grid for picking pages. fetchBooks and loadBookPages send requests through callbacks
 * built with this activity. showBookList and applyBookPages are the methods that take in a book
 * list and one book's pages. Page choices are kept in WorkSelection, which the adapter is built
 * with and which updateOkButton and both back paths query. The chosen book's id is read from
 * SPUtils at start and written back on destroy, so the same book is preselected next time.
 */
package com.teltator.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;

import app.core.AppConfig;
import app.adapter.TemplatePageSelectAdapter;
import app.callback.FavoriteBookDialogCallback;
import app.callback.FavoriteBookListCallback;
import app.callback.FavoriteBookPageListType;
import app.callback.FavoriteBookPicturesListener;
import app.callback.FavoriteBookSaveCallback;
import app.callback.FavoriteBookTagListener;
import app.dialog.ConfirmDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.ui.widget.SpacingItemDecoration;
import app.util.WorkSelection;

import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public class FavoriteBookActivity extends BaseActivity {
    public Integer subjectId;
    public Long gradeId;
    /**
     * selectedIndex indexes into bookCollections, and pages is the list the page adapter reads;
     * both are refilled in place rather than reassigned.
     */
    public List<TemplateBookCollectionDTO> bookCollections = new ArrayList<>(); // 收藏的课本
    public int selectedIndex = 0; // 上次选择的书籍
    public Long historyBookId; // 上次选择的书籍Id
    public TemplatePageSelectAdapter bookPageAdapter; // 课本内页数据
    public List<TemplatePageDTO> pages = new ArrayList<>(); // 课本内页数据
    public ConfirmDialog noSaveDialog;

    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.rlHasData)
    public RelativeLayout rlHasData;
    @BindView(R.id.tclBookNames)
    public TagContainerLayout tclBookNames;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;
    @BindView(R.id.btnOk)
    public Button btnOk;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * These static accessors expose private-style state to helper classes. setSelectedIndex
     * returns the value it stored.
     */
    public static int getSelectedIndex(FavoriteBookActivity activity) {
        return activity.selectedIndex;
    }

    public static int setSelectedIndex(FavoriteBookActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static void loadBookPages(FavoriteBookActivity activity, Long bookId, String bookName) {
        activity.loadBookPages(bookId, bookName);
    }

    public static void applyBookPages(FavoriteBookActivity activity, Long bookId, String bookName, TemplateBookCollectionDTO book) {
        activity.applyBookPages(bookId, bookName, book);
    }

    public static void setBookList(FavoriteBookActivity activity, String text, List list) {
        activity.showBookList(text, list);
    }

    public static List<TemplateBookCollectionDTO> getBookCollections(FavoriteBookActivity activity) {
        return activity.bookCollections;
    }

    public static List getPages(FavoriteBookActivity activity) {
        return activity.pages;
    }

    public static TemplatePageSelectAdapter getAdapter(FavoriteBookActivity activity) {
        return activity.bookPageAdapter;
    }

    public static void updateOkButton(FavoriteBookActivity activity) {
        activity.updateOkButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Both ids default to -1 when the extras are missing and are passed unchanged to
        // AllBookActivity.start.
        subjectId = getIntent().getIntExtra("subject_id", -1);
        gradeId = getIntent().getLongExtra("grade_id", -1);
        // The order matters here. historyBookId must be loaded before a book list can select a
        // tag, and the adapter must exist before fetchBooks, because showBookTags uses it. With no
        // books yet, updateOkButton hides btnOk.
        loadHistoryBookId();
        updateOkButton();
        initRecyclerView();
        fetchBooks();
    }

    @Override
    public void initListener() {
        tclBookNames.setOnTagClickListener(new FavoriteBookTagListener(this));
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTranslucentStatus(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
        // The dialog is built once and reused by both the back button and the system back key.
        noSaveDialog = new ConfirmDialog(activity, new FavoriteBookDialogCallback(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_favorite_book_select_no_save_msg));
    }

    @OnClick({R.id.llBack, R.id.tvOk, R.id.btnToBooks, R.id.btnOk})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) return;

        switch (view.getId()) {
            case R.id.llBack:
                // With unsaved page choices, the confirm dialog is shown instead of finishing.
                if (WorkSelection.hasChanges()) {
                    noSaveDialog.show();
                    break;
                }
                finish();
                break;
            case R.id.tvOk:
            case R.id.btnToBooks:
                AllBookActivity.start(activity, subjectId, gradeId);
                break;
            case R.id.btnOk:
                // Returns RESULT_OK with an empty Intent, so the result carries no extras of its
                // own.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_book;
    }

    @Override
    public void handleUpdateData(UrlListHolder destinations) {
        // Any update event refetches the whole favorite list, which rebuilds the tags and reloads
        // the selected book's pages.
        fetchBooks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only request code 153 with RESULT_OK and non-null data triggers the grid redraw and the
        // button recount.
        if (153 == requestCode && RESULT_OK == resultCode && null != resultData) {
            bookPageAdapter.notifyDataSetChanged();
            updateOkButton();
        }
    }

    @Override
    public void onBackPressed() {
        if (WorkSelection.hasChanges()) {
            noSaveDialog.show();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume that happens before initData has built the adapter.
        if (null != bookPageAdapter) {
            bookPageAdapter.notifyDataSetChanged();
            updateOkButton();
        }
    }

    @Override
    public void onDestroy() {
        // The selected book id is saved before the base teardown, while bookCollections still
        // holds the loaded list.
        saveHistoryBookId();
        super.onDestroy();
    }

    /**
     * 获取个人收藏课本
     */
    public final void fetchBooks() {
        ApiClient.getInstance().listFavoriteBooks(new FavoriteBookListCallback(this, activity, false));
    }

    /**
     * 加载最后选择课本ID
     */
    public final void loadHistoryBookId() {
        historyBookId = SPUtils.getInstance().getLong("historybookid", -1L);
    }

    /**
     * 获取课本内页
     */
    public final void loadBookPages(Long bookId, String bookName) {
        ApiClient.getInstance().fetchTemplateBook(bookId, new FavoriteBookSaveCallback(this, activity, false, bookId, bookName));
    }

    /**
     * 设置课本内页
     */
    public final void applyBookPages(Long bookId, String bookName, TemplateBookCollectionDTO book) {
        // The cover goes first as a page with only its URL set. Example: a book with 5 template
        // pages yields 6 grid items, with index 0 being the cover.
        pages.clear();

        TemplatePageDTO cover = new TemplatePageDTO();
        cover.setUrl(book.getCoverUrl());
        pages.add(cover);

        // A Gson round trip converts whatever getTemplatePages returns into TemplatePageDTO
        // objects, using the list type from FavoriteBookPageListType. This local list shadows the
        // field, hence this.pages below.
        String pagesJson = ApiClient.getGson().toJson(book.getTemplatePages());
        List<TemplatePageDTO> pages = ApiClient.getGson().fromJson(pagesJson, new FavoriteBookPageListType(this).getType());
        for (TemplatePageDTO page : pages) {
            // Each converted page is stamped with the book id; the cover entry is not.
            page.setTemplateBookId(bookId);
        }

        this.pages.addAll(pages);

        bookPageAdapter.setBookId(bookId);
        bookPageAdapter.setBookName(bookName);

        bookPageAdapter.notifyDataSetChanged();
    }

    /**
     * 设置课本列表
     */
    public final void showBookList(String activity, List<TemplateBookCollectionDTO> books) {
        // An empty list shows the no-data view and hides btnOk. A non-empty list shows the tags,
        // which also selects a book and loads its pages.
        llEmpty.setVisibility(View.GONE);

        bookCollections.clear();

        for (TemplateBookCollectionDTO book : books) {
            bookCollections.add(book);
        }
        if (0 == bookCollections.size()) {
            llNoData.setVisibility(View.VISIBLE);
            rlHasData.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rlHasData.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            showBookTags();
        }
    }

    /**
     * 初始化内页样式
     */
    public final void initRecyclerView() {
        // The grid has 2 columns. The 20, 80 and 10 dp sizes are converted to pixels and passed to
        // SpacingItemDecoration.
        int spanCount = 2;
        int spacing = SizeUtils.dp2px(20f);
        int padding80 = SizeUtils.dp2px(80f);
        int padding10 = SizeUtils.dp2px(10f);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(0, spacing, 0, padding80, padding10, padding10, padding10, 0);
        recyclerView.addItemDecoration(spacingItemDecoration);

        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives WorkSelection's base count and current items together with the
        // shared pages list, so later refills of pages need only notifyDataSetChanged.
        bookPageAdapter = new TemplatePageSelectAdapter(activity, WorkSelection.getBaseCount(), WorkSelection.getCurrentItems(), pages, new FavoriteBookPicturesListener(this));
        recyclerView.setAdapter(bookPageAdapter);
    }

    /**
     * 保存最后选择课本ID
     */
    public final void saveHistoryBookId() {
        // With no books loaded, size is 0 and index 0 fails the check, so the earlier saved id is
        // kept.
        if (null == bookCollections || selectedIndex >= bookCollections.size()) {
            return;
        }
        SPUtils.getInstance().put("historybookid", bookCollections.get(selectedIndex).getId().longValue());
    }

    /**
     * 展示个人收藏课本（如果没上次记录，默认显示第一个）
     */
    public final void showBookTags() {
        List<String> bookNames = new ArrayList<>();
        // The selection starts at 0 and moves to any book whose id equals the saved id, with the
        // last match winning. When nothing was saved the id is -1, so the first book is chosen.
        // This is only called with a non-empty list, since tag 0 must exist.
        selectedIndex = 0;
        for (int i = 0; i < bookCollections.size(); i++) {
            TemplateBookCollectionDTO book = bookCollections.get(i);
            bookNames.add(book.getName());
            if (book.getId().longValue() == historyBookId.longValue()) {
                selectedIndex = i;
            }
        }
        tclBookNames.setTags(bookNames);

        int color = ContextCompat.getColor(activity, R.color.white);
        // The chosen tag is highlighted with the white text color and marked selected in the
        // container.
        TagView selectedTagView = tclBookNames.getTagView(selectedIndex);
        selectedTagView.setTagTextColor(color);
        tclBookNames.selectTagView(selectedIndex);
        selectedTagView.setSelected(true);

        Long bookId = bookCollections.get(selectedIndex).getId();
        String bookName = bookCollections.get(selectedIndex).getName();
        // The book id and name are set on the adapter before the page request, so the adapter
        // already knows which book it shows when the pages arrive.
        bookPageAdapter.setBookId(bookId);
        bookPageAdapter.setBookName(bookName);
        loadBookPages(bookId, bookName);
        updateOkButton();
    }

    public final void updateOkButton() {
        // The button text is formatted with the total selected count from WorkSelection and the
        // number 20.
        int itemAmount = WorkSelection.getTotalCount();
        String okText = String.format(getString(R.string.button_text_ok_num), itemAmount, 20);
        btnOk.setText(okText);
        // The button stays hidden while there are no favorite books, whatever the count.
        btnOk.setVisibility(bookCollections.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
