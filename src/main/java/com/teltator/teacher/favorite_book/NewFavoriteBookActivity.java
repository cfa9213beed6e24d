/*
 * Shows the teacher's favorite workbooks in a two-column grid, with ways to remove one or to go
 * and add more. Subject and grade ids come in as intent extras and are read in initData. loadBooks
 * asks ApiClient for the favorites on every resume and on every update event, handing the request
 * a FavoriteBookListCallback that holds this screen. setBooks then shows the list, or opens
 * AllBookActivity and closes this screen when the list is empty. Item taps, the remove popup and
 * the delete callback reach this screen's fields through the static helpers, and deleteFavorite
 * sends the favorite id found at a grid position.
 */
package com.teltator.teacher.favorite_book;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookBaseDTO;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.favorite.AddBookClickListener;
import app.favorite.BookItemListener;
import app.favorite.CoverAdapter;
import app.favorite.FavoriteBookListCallback;
import app.favorite.FavoriteBookRequestCallback;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.ui.widget.SpacingItemDecoration;
import app.util.AppHelper;
import app.util.WorkSelection;

import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public class NewFavoriteBookActivity extends BaseActivity {

    /**
     * Visible only while books has entries; setBooks always shows exactly one of this view and
     * llNoData.
     */
    @BindView(R.id.rlHasData)
    public RelativeLayout rlHasData;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    /**
     * setBooks hides this view on every result, whether or not the list is empty.
     */
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;

    /**
     * Created in initViews and dereferenced in initListener, so initViews has to run first or
     * setListener fails on null.
     */
    public CoverAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;

    /**
     * Replaced as a whole by setBooks; once shown it holds the server's favorites plus one
     * appended add entry, so its size is one more than the number of favorites.
     */
    public List<TemplateBookCollectionDTO> books = new ArrayList<>();

    /**
     * Set from the "subject_id" extra in initData, with -1 when that extra is absent.
     */
    public Integer subjectId;  // 学科id
    /**
     * Set from the "grade_id" extra in initData, with -1 when that extra is absent.
     */
    public Long gradeId;  // 年级id

    /**
     * Built once in initViews from the item_pop_remove layout, with an AddBookClickListener that
     * holds this screen.
     */
    public EasyPopup removePopup;

    /**
     * In this class it is read and written only through the static getter and setter below.
     */
    public int selectedPosition;

    /* <editor-fold desc="callbacks reach the screen through these"> */
    public static List<TemplateBookCollectionDTO> getBooks(NewFavoriteBookActivity a) { return a.books; }
    public static Integer getSubjectId(NewFavoriteBookActivity a) { return a.subjectId; }
    public static Long getGradeId(NewFavoriteBookActivity a) { return a.gradeId; }
    public static int getSelectedPosition(NewFavoriteBookActivity a) { return a.selectedPosition; }
    public static void setSelectedPosition(NewFavoriteBookActivity a, int position) { a.selectedPosition = position; }
    /**
     * The instance methods these helpers call are final, so the static wrappers always reach this
     * class's versions.
     */
    public static void setBooks(NewFavoriteBookActivity a, String refreshed, List<TemplateBookCollectionDTO> list) { a.setBooks(refreshed, list); }
    public static void refresh(NewFavoriteBookActivity a, String refreshed, int statusId) { a.refresh(refreshed, statusId); }
    public static void deleteFavorite(NewFavoriteBookActivity a, int position) { a.deleteFavorite(position); }
    // The host activity, for toasts, error handling and the screens started from here.
    public static Activity getHostActivity(NewFavoriteBookActivity a) { return a.activity; }
    /**
     * Each of these returns the same activity field as getHostActivity.
     */
    public static Activity getAnchorActivity(NewFavoriteBookActivity a) { return a.activity; }
    public static Activity getPageActivity(NewFavoriteBookActivity a) { return a.activity; }
    public static Activity getWindowActivity(NewFavoriteBookActivity a) { return a.activity; }
    public static Activity getViewActivity(NewFavoriteBookActivity a) { return a.activity; }
    public static Activity getContextActivity(NewFavoriteBookActivity a) { return a.activity; }
    /* </editor-fold> */

    /**
     * The selection list and type go through WorkSelection.setItems, not the intent; only the subject
     * and grade ids travel as extras. The result comes back to the caller under requestCode.
     */
    public static void start(Activity activity, int requestCode, List<WorkItemSelectEntity> list, Integer type,
            Integer subjectId, Long gradeId) {
        Intent intent = new Intent(activity, NewFavoriteBookActivity.class);
        WorkSelection.setItems(list, type);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("grade_id", gradeId);
        activity.startActivityForResult(intent, requestCode);
    }

    // 处理事件
    @Override
    public void handleUpdateData(UrlListHolder data) {
        // The event payload is not read; any update simply reloads the whole favorites list.
        loadBooks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_favorite_book;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The -1 default is passed on unchanged to AllBookActivity.start when no subject was
        // supplied.
        subjectId = intent.getIntExtra("subject_id", -1);
        gradeId = intent.getLongExtra("grade_id", -1);
    }

    @Override
    public void initListener() {
        // One listener object holding this screen serves the adapter's item events.
        adapter.setListener(new BookItemListener(this));
    }

    @Override
    public void initViews() {
        // Light status bar mode is set through two helpers, and the title bar gets a top margin
        // equal to the status bar height so it sits below the bar.
        StatusBarUtils.setLightMode(this, true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(llTitle);

        // Two covers per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);

        // Every spacing value is converted from dp to pixels, so the gaps scale with screen
        // density.
        SpacingItemDecoration decoration = new SpacingItemDecoration(0, com.blankj.utilcode.util.SizeUtils.dp2px(20.0F), 0,
                com.blankj.utilcode.util.SizeUtils.dp2px(80.0F), com.blankj.utilcode.util.SizeUtils.dp2px(10.0F), com.blankj.utilcode.util.SizeUtils.dp2px(10.0F),
                com.blankj.utilcode.util.SizeUtils.dp2px(10.0F), 0);

        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(manager);
        adapter = new CoverAdapter();
        recyclerView.setAdapter(adapter);
        // The popup is created here, before any item can be tapped, so it exists whenever a
        // listener needs it.
        removePopup = AppHelper.createRemovePopup(this,
                R.layout.item_pop_remove,
                new AddBookClickListener(this));
    }

    @OnClick({R.id.llBack, R.id.btnToBooks,R.id.tvOk})
    public void onViewClicked(View view) {
        // Taps that AppConfig.isFastClick reports as coming too quickly are dropped, so one burst
        // of taps cannot open AllBookActivity twice.
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            // The confirm text and the empty-state button do the same thing: open the full book
            // list for this screen's subject and grade.
            case R.id.tvOk:
            case R.id.btnToBooks:
                AllBookActivity.start(activity, subjectId, gradeId);
                break;
            default:
                break;
        }
    }

    // 刷新收藏夹数据
    public final void refresh(String refreshed, int statusId) {
        // Both arguments are ignored; a refresh is just a fresh load.
        loadBooks();
    }

    // 获取收藏夹数据
    public final void loadBooks() {
        // The request is asynchronous: the views stay as they are until the callback hands a
        // result back to the screen.
        ApiClient.getInstance().listFavoriteBooks(new FavoriteBookListCallback(this, activity, false));
    }

    @Override
    public void onResume() {
        // The list is reloaded on every return to this screen, so the grid matches the server
        // after work done on other screens.
        super.onResume();
        // 刷新页面
        loadBooks();
    }

    public final void setBooks(String refreshed, List<TemplateBookCollectionDTO> list) {
        llEmpty.setVisibility(View.GONE);
        books = list;
        // An empty result does not leave an empty grid on screen: the user is sent to
        // AllBookActivity, and finish removes this screen so Back does not return to it.
        if (books.size()==0){
            llNoData.setVisibility(View.VISIBLE);
            rlHasData.setVisibility(View.GONE);
            AllBookActivity.start(activity, subjectId, gradeId);
            finish();
        }else {
            // The raw List cast lets a base-typed DTO be added; for example, two favorites from
            // the server become three items, the last a new DTO that has only its name set.
            TemplateBookBaseDTO dto =  new TemplateBookCollectionDTO();
            dto.setName("添加练习册");
            ((List) books).add(dto);
            llNoData.setVisibility(View.GONE);
            rlHasData.setVisibility(View.VISIBLE);
            adapter.setNewData(books);
        }
    }

    // 删除收藏夹
    public final void deleteFavorite(int position) {
        // position indexes books as it is shown, so it includes the appended add entry; the same
        // position travels with the request in its callback.
        TemplateBookCollectionDTO item = books.get(position);
        Long favoriteId = item.getId();
        ApiClient.getInstance().deleteFavoriteBook(favoriteId, new FavoriteBookRequestCallback(this, activity, false, position));
    }

}
