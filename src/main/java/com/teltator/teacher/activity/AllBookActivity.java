/*
 * Shows the template workbook catalogue as a two-column grid, filtered by grade, subject and
 * keyword, with pull-to-refresh, paged load-more and favourite toggling. Loading is a chain:
 * initData fetches grades, onGradesLoaded fetches subjects, and onSubjectsLoaded calls reload, so
 * books are requested only after both filter lists are filled and the initial grade and subject
 * from the intent are matched. In gradeIndex and subjectIndex, 0 means no filter and n selects
 * element n-1 of the matching list. Callback objects in app.callback reach the screen through the
 * static accessors. The shared lists are refilled in place rather than replaced.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.request.RequestBookId;
import com.teltator.teacher.feed_back.FeedbackBookActivity;
import com.teltator.teacher.model.GradeBean;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;
import app.core.AppConfig;
import app.adapter.TemplateBookAdapter;
import app.callback.AllBookDialogCallback;
import app.callback.AllBookGradeCallback;
import app.callback.AllBookGradeSelectorCallback;
import app.callback.AllBookItemListener;
import app.callback.AllBookPageCallback;
import app.callback.AllBookRefreshCallback;
import app.callback.AllBookSubjectCallback;
import app.callback.AllBookTypeCallback;
import app.callback.SubjectSelectCallback;
import app.dialog.ConfirmDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.picker.SelectionPopup;
import app.picker.SubjectPickerView;
import app.ui.StatusBarUtils;
import app.util.ToastHelper;
import app.util.WorkSelection;
import app.ui.widget.GridSpacingDecoration;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 全部练习册
 */
@RuntimeTypeMarker
public class AllBookActivity extends BaseActivity {

    @BindView(R.id.tvGrade)
    public TextView tvGrade;
    @BindView(R.id.ivGrade)
    public ImageView ivGrade;
    @BindView(R.id.llGrade)
    public LinearLayout llGrade;
    @BindView(R.id.tvSubject)
    public TextView tvSubject;
    @BindView(R.id.ivSubject)
    public ImageView ivSubject;
    @BindView(R.id.llSubject)
    public LinearLayout llSubject;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvFeedback)
    public TextView tvFeedback;
    @BindView(R.id.llHasData)
    public LinearLayout llHasData;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llMask)
    public LinearLayout llMask;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;

    /**
     * Request filter derived from gradeIndex by updateFilterIds; null sends no grade filter.
     */
    public Long gradeId;
    public Integer subjectId;
    public String keyword;
    public List<GradeBean> gradeList = new ArrayList<>();
    public Long initialGradeId;
    public List<SubjectDTO> subjectList = new ArrayList<>();
    public Integer initialSubjectId;
    public SelectionPopup gradePopup;
    public SubjectPickerView subjectPopup;
    /**
     * Position in the grade popup. 0 means all grades, so the matching list element is
     * gradeIndex-1.
     */
    public int gradeIndex = 0;
    public int subjectIndex = 0;
    public List<TemplateBookCollectionDTO> bookList = new ArrayList<>();
    public TemplateBookAdapter bookAdapter;
    /**
     * 1-based page number. reload resets it to 1 and loadMoreData increments it before each
     * request.
     */
    public int pageIndex;
    /**
     * 控制是否需要重新刷新
     */
    public boolean favoriteChanged;
    public ConfirmDialog favoriteDialog;
    public Long selectedBookId;
    public int position;

    /* <editor-fold desc="callbacks reach the screen through these"> */
    public static int getPosition(AllBookActivity a) { return a.position; }
    /**
     * Static accessors through which callback objects built with this activity read and write its
     * fields and call its handlers. Each one forwards directly to the field or instance method of
     * the matching name.
     */
    public static void setPosition(AllBookActivity a, int position) { a.position = position; }
    public static Long getSelectedBookId(AllBookActivity a) { return a.selectedBookId; }
    public static void setSelectedBookId(AllBookActivity a, Long bookId) { a.selectedBookId = bookId; }
    public static int getPageIndex(AllBookActivity a) { return a.pageIndex; }
    public static void setPageIndex(AllBookActivity a, int pageIndex) { a.pageIndex = pageIndex; }
    public static void setGradeIndex(AllBookActivity a, int index) { a.gradeIndex = index; }
    public static void setSubjectIndex(AllBookActivity a, int index) { a.subjectIndex = index; }
    public static List<GradeBean> getGradeList(AllBookActivity a) { return a.gradeList; }
    public static List<SubjectDTO> getSubjectList(AllBookActivity a) { return a.subjectList; }
    public static ConfirmDialog getFavoriteDialog(AllBookActivity a) { return a.favoriteDialog; }
    public static void setFavoriteChanged(AllBookActivity a, boolean changed) { a.favoriteChanged = changed; }
    public static void reloadActivity(AllBookActivity a) { a.reload(); }
    public static void onGradesLoaded(AllBookActivity a, String url, List<GradeBean> grades) { a.onGradesLoaded(url, grades); }
    public static void onSubjectsLoaded(AllBookActivity a, String url, List<SubjectDTO> subjects) { a.onSubjectsLoaded(url, subjects); }
    public static void onBooksLoaded(AllBookActivity a, String url, List<TemplateBookCollectionDTO> books, boolean isLoad) { a.onBooksLoaded(url, books, isLoad); }
    public static void cancelCollect(AllBookActivity a, int type, Long id) { a.cancelCollectBook(type, id); }
    public static void collectBook(AllBookActivity a, int type, Long id) { a.collectBook(type, id); }
    public static void markCollected(AllBookActivity a, String url, int index) { a.markCollectedAt(url, index); }
    public static void markUncollected(AllBookActivity a, String url, int index) { a.markUncollectedAt(url, index); }
    /* </editor-fold> */


    public static void startForResult(Activity activity, int requestCode, List<WorkItemSelectEntity> selectedItems,
                                      Integer selectType, Integer subjectId, Long gradeId) {
        // The selected items go to the WorkSelection holder instead of the intent; only the
        // subject and grade ids travel as extras.
        Intent intent = new Intent(activity, AllBookActivity.class);
        WorkSelection.setItems(selectedItems, selectType);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("grade_id", gradeId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen without storing any selection or expecting a result.
     */
    public static void start(Activity activity, Integer subjectId, Long gradeId) {
        Intent intent = new Intent(activity, AllBookActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("grade_id", gradeId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_book;
    }

    @Override
    public void initData() {
        // -1 is the fallback when an extra is absent, and the load handlers treat -1 as no initial
        // selection.
        initialSubjectId = getIntent().getIntExtra("subject_id", -1);
        initialGradeId = getIntent().getLongExtra("grade_id", -1);
        // Starts the grades → subjects → books chain; nothing else requests the first page.
        loadGrades();
    }

    /**
     * Both popups receive the gradeList and subjectList objects themselves. onGradesLoaded and
     * onSubjectsLoaded clear and refill those same objects, and refresh is called on a popup
     * before every show.
     */
    @Override
    public void initListener() {
        // 年级选择列表
        gradePopup = new SelectionPopup(activity, null, gradeList, R.layout.pop_grade_subject_picker, new AllBookGradeSelectorCallback(this));
        //科目选择列表
        subjectPopup = new SubjectPickerView(activity, null, subjectList, R.layout.pop_grade_subject_picker, new SubjectSelectCallback(this));

        initRefreshLayout();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        // Two columns. The decoration reads the four spacing values from the map keys below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 20);
        map.put("bottom_decoration", 20);
        map.put("left_decoration", 10);
        map.put("right_decoration", 10);
        GridSpacingDecoration mDecoration = new GridSpacingDecoration(map);
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given bookList, which onBooksLoaded and the mark methods change in place
        // before calling notifyDataSetChanged.
        bookAdapter = new TemplateBookAdapter(activity, bookList, new AllBookItemListener(this));
        recyclerView.setAdapter(bookAdapter);
    }

    /**
     * Pull-down reloads page 1 and replaces the list; pull-up requests the next page and appends
     * to it.
     */
    public final void initRefreshLayout() {
        //绑定下拉刷新监听器
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> reload());
        //绑定上拉加载监听器
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBar(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
        // The delete-favourite confirmation is built once here and reached by callbacks through
        // getFavoriteDialog.
        favoriteDialog = new ConfirmDialog(activity,
                new AllBookDialogCallback(this),
                getString(R.string.dialog_prompt_title),
                getString(R.string.dialog_favorite_delete_msg),
                getString(R.string.button_text_cancel),
                getString(R.string.button_text_confirm)
        );
    }


    @OnClick({R.id.llBack, R.id.llGrade, R.id.llSubject, R.id.llSearch, R.id.tvFeedback})
    public void onViewClicked(View view) {
        // Taps that AppConfig.isFastClick reports as too quick are dropped before any branch runs.
        if (AppConfig.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;

            case R.id.llGrade:
                // While the popup is opening, the grade tab shows its selected state, white text
                // and the up-arrow icon.
                llGrade.setSelected(true);
                tvGrade.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ivGrade.setImageResource(R.mipmap.icon_dropdown_down_up);

                // refresh runs before show, and show receives the current gradeIndex, where 0
                // means no grade filter.
                gradePopup.refresh();
                gradePopup.show(llGrade, gradeIndex);
                break;

            case R.id.llSubject:
                llSubject.setSelected(true);
                tvSubject.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ivSubject.setImageResource(R.mipmap.icon_dropdown_down_up);

                subjectPopup.refresh();
                subjectPopup.show(llSubject, subjectIndex);
                break;

            case R.id.llSearch:
                // 跳转到搜索界面
                SearchBookResultActivity.openSearchBookResult(activity);
                break;

            case R.id.tvFeedback:
                // 去纠错列表
                FeedbackBookActivity.start(activity);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void loadGrades() {
        // Results arrive asynchronously through AllBookGradeCallback; onGradesLoaded continues the
        // chain with loadSubjects.
        ApiClient.getInstance().fetchAllGrades(new AllBookGradeCallback(this, activity, true));
    }

    public final void loadSubjects() {
        ApiClient.getInstance().fetchAllSubjects(new AllBookSubjectCallback(this, activity, true));
    }

    public final void loadBooks(Long gradeId, String keyword, Integer subjectId,
                                Long pageNum, Long pageSize, boolean isLoad) {
        // isLoad is handed to AllBookPageCallback. In onBooksLoaded, true replaces the list and
        // false appends to it.
        ApiClient.getInstance().fetchTemplateBooks(gradeId, keyword, subjectId, pageNum, pageSize,
                new AllBookPageCallback(this, activity, false, isLoad));
    }

    public final void reload() {
        // Example: after reload requests page 1, two load-more calls request pages 2 and 3, each
        // with 20 items per page.
        pageIndex = 1;
        updateFilterIds();
        loadBooks(gradeId, keyword, subjectId, (long) pageIndex, 20L, true);
    }

    /**
     * 跟换 API 所需要的请求参数
     */
    public final void updateFilterIds() {
        // Example: gradeIndex 3 gives gradeList.get(2).getId(), and subjectIndex 0 gives a null
        // subjectId. An index must not exceed its list's size.
        if (gradeIndex == 0) {
            gradeId = null;
        } else {
            gradeId = gradeList.get(gradeIndex - 1).getId();
        }

        if (subjectIndex == 0) {
            subjectId = null;
        } else {
            subjectId = subjectList.get(subjectIndex - 1).getId();
        }
    }

    /**
     * 加载下一页练习册.
     */
    public final void loadMoreData() {
        // The page is incremented before the request is made, and nothing here steps it back if
        // the request fails.
        pageIndex++;
        updateFilterIds();
        loadBooks(gradeId, keyword, subjectId, (long) pageIndex, 20L, false);
    }

    /**
     * The parameter shadows the field, so this.gradeList is the shared list and the plain name is
     * the freshly loaded one.
     */
    public final void onGradesLoaded(String url, List<GradeBean> gradeList) {
        this.gradeList.clear();
        this.gradeList.addAll(gradeList);

        // The loop only runs for an id passed in the intent. If no grade matches, gradeIndex and
        // the label keep their current values.
        if (initialGradeId != null && initialGradeId != -1) {
            for (int i = 0; i < gradeList.size(); i++) {
                GradeBean gradeBean = gradeList.get(i);
                if (gradeBean.getId().longValue() == initialGradeId.longValue()) {
                    // Example: initialGradeId 7 found at i=2 gives gradeIndex 3, because of the 0
                    // slot meaning all grades.
                    gradeIndex = i + 1;
                    tvGrade.setText(gradeBean.getName());
                    break;
                }
            }
        }
        // Subjects are fetched only after grades have been stored, which keeps the load order
        // sequential.
        loadSubjects();
    }

    public final void onSubjectsLoaded(String url, List<SubjectDTO> subjectList) {
        this.subjectList.clear();
        this.subjectList.addAll(subjectList);

        // Same matching as for grades: the first subject with an equal id sets subjectIndex to i+1
        // and the label.
        if (initialSubjectId != null && initialSubjectId != -1) {
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectDTO subjectDTO = subjectList.get(i);
                if (subjectDTO.getId().intValue() == initialSubjectId.intValue()) {
                    subjectIndex = i + 1;
                    tvSubject.setText(subjectDTO.getName());
                    break;
                }
            }
        }
        // The first book request is made here, after both filter ids can be resolved by
        // updateFilterIds.
        reload();
    }

    public final void onBooksLoaded(String url, List<TemplateBookCollectionDTO> bookList, boolean isLoad) {
        Log.e("AllBookActivity", ApiClient.getGson().toJson(bookList));
        // llEmpty is always hidden once a response arrives. llNoData shows only when the combined
        // list ends up empty.
        llEmpty.setVisibility(View.GONE);
        if (isLoad) {
            this.bookList.clear();
        }
        this.bookList.addAll(bookList);
        // After an append, an empty page leaves the earlier items on screen, because the size
        // check uses the whole list.
        if (this.bookList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * type is passed to the callback unchanged; id is the book id sent to the delete request.
     */
    public final void cancelCollectBook(int type, Long id) {
        ApiClient.getInstance().deleteFavoriteBook(id,
                new AllBookRefreshCallback(this, activity, false, type));
    }

    /**
     * The book id is wrapped in a RequestBookId body, and type travels to AllBookTypeCallback
     * unchanged.
     */
    public final void collectBook(int type, Long id) {
        RequestBookId requestBook = new RequestBookId();
        requestBook.setId(id);
        ApiClient.getInstance().favoriteBook(requestBook,
                new AllBookTypeCallback(this, activity, false, type));
    }

    /**
     * The url argument is shown as the toast text. index must be a valid position in bookList.
     */
    public final void markCollectedAt(String url, int index) {
        ToastHelper.showSuccess(activity, url);
        bookList.get(index).setCollectedStatus(true);
        bookAdapter.notifyDataSetChanged();
    }

    public final void markUncollectedAt(String url, int index) {
        ToastHelper.showSuccess(activity, url);
        bookList.get(index).setCollectedStatus(false);
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {
        // Any update event reloads from page 1 with the current filters.
        reload();
    }

    @Override
    public void onDestroy() {
        // favoriteChanged is set through setFavoriteChanged. When it is true, an event carrying
        // FavoriteBookActivity's simple class name is posted before the activity is torn down.
        if (favoriteChanged) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(FavoriteBookActivity.class.getSimpleName())));
        }
        super.onDestroy();
    }

}
