/*
 * Shows the pages of one template book in a two-column grid, lets the user pick pages, and on
 * confirm saves the pick and tells other screens to refresh. initData reads the launch extras put
 * by start, builds the grid and adapter, then asks ApiClient for the book; showBook, reached from
 * outside through applyBook, fills the pages list that the adapter shares. Selection counts come
 * from WorkSelection, which other screens also use. Both the OK and back behaviour depend on
 * fromPage, which is compared with equals and so must not be null.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.basemodule.request.RequestBookId;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;

import app.adapter.TemplatePageSelectAdapter;
import app.callback.FavoriteBookCallback;
import app.callback.FavoriteBookCollectionCallback;
import app.callback.FavoriteBookDetailsExitListener;
import app.callback.FavoriteBookListener;
import app.callback.FavoriteBookDetailsPageListType;
import app.core.AppConfig;
import app.dialog.ConfirmDialog;
import app.event.UrlListHolder;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.TextHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.ui.widget.SpacingItemDecoration;
import app.util.WorkSelection;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RuntimeTypeMarker
public class FavoriteBookDetailsActivity extends BaseActivity {

    /**
     * Created in setupRecyclerView, so it is null until initData has run; saveSelection checks for
     * that.
     */
    public TemplatePageSelectAdapter adapter;

    @BindView(R.id.rlHasData)
    public RelativeLayout rlHasData;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.btnOk)
    public Button btnOk;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;

    /**
     * Read from the intent in initData, where a missing extra gives 0.
     */
    public Long bookId;
    public String fromPage;
    public String bookName;
    public TemplateBookCollectionDTO bookCollection;

    /**
     * This same list instance is handed to the adapter, so showBook refreshes it in place with
     * clear and addAll and never reassigns it.
     */
    public List<TemplatePageDTO> pages = new ArrayList<>();
    public ConfirmDialog exitDialog;

    public static TemplatePageSelectAdapter getAdapter(FavoriteBookDetailsActivity activity) {
        return activity.adapter;
    }

    /**
     * The extra keys must match the ones read in initData. from is later compared with
     * NewFavoriteBookActivity's simple name to choose how OK and back behave.
     */
    public static void start(Activity activity, String from, Long bookId, String bookName) {
        Intent intent = new Intent(activity, FavoriteBookDetailsActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("key_from", from);
        intent.putExtra("book_name", bookName);
        activity.startActivity(intent);
    }

    public static void applyBook(FavoriteBookDetailsActivity activity, Long bookId, String bookName, TemplateBookCollectionDTO bookCollectionDTO) {
        activity.showBook(bookId, bookName, bookCollectionDTO);
    }

    public static void refreshOkButton(FavoriteBookDetailsActivity activity) {
        activity.updateOkButton();
    }

    public static Long getBookId(FavoriteBookDetailsActivity activity) {
        return activity.bookId;
    }

    public static String getBookName(FavoriteBookDetailsActivity activity) {
        return activity.bookName;
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_book_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        fromPage = getIntent().getStringExtra("key_from");
        // getLongExtra returns 0 when the extra is absent, so bookId is never null here even
        // though the field is a Long.
        bookId = getIntent().getLongExtra("book_id", 0L);
        bookName = getIntent().getStringExtra("book_name");
        tvTitle.setText(bookName);
        // updateOkButton and setupRecyclerView run before loadBook because showBook writes into
        // the adapter and the button label must be set before the first tap.
        updateOkButton();
        setupRecyclerView();
        loadBook();
    }

    public final void loadBook() {
        ApiClient.getInstance().fetchTemplateBook(bookId, new FavoriteBookCollectionCallback(this, activity, false));
    }

    public final void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Spacings are given in dp and converted to pixels, so they scale with screen density.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, SizeUtils.dp2px(20.0F), 0, SizeUtils.dp2px(80.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts from WorkSelection's base count and current items and shares the
        // pages list. FavoriteBookListener is built with this activity to receive the adapter's
        // events.
        adapter = new TemplatePageSelectAdapter(activity, WorkSelection.getBaseCount(), WorkSelection.getCurrentItems(), pages, new FavoriteBookListener(this));
        recyclerView.setAdapter(adapter);
    }

    public final void updateOkButton() {
        int selectNum = WorkSelection.getTotalCount();
        // Fills the label with the current total and a fixed cap of 20. For example, 7 selected
        // pages format the string with (7, 20).
        String btnGreen = String.format(getString(R.string.button_text_ok_num), selectNum, 20);
        btnOk.setText(btnGreen);
        btnOk.setVisibility(View.VISIBLE);
    }

    /**
     * 保存选择的预览页的记录
     */
    public final void saveSelection() {
        // Records only when the adapter exists and some page is selected, keyed by the book id as
        // a string. A max serial number of 0 records nothing.
        if (adapter != null && adapter.getMaxSelectedSerialNumber() > 0) {
            WorkSelection.recordPending("" + bookId, adapter.getMaxSelectedSerialNumber());
        }
    }

    @Override
    public void initViews() {
        StatusBarUtils.setLightMode(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
        // Built once here and shown by both the llBack button and the hardware back key.
        exitDialog = new ConfirmDialog(activity, new FavoriteBookDetailsExitListener(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_favorite_book_select_no_save_msg));
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.btnOk, R.id.llBack})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnOk:
                // The selection is saved before any request is sent and before the events are
                // posted.
                saveSelection();
                // When opened from NewFavoriteBookActivity no book requests are sent. Otherwise
                // one favoriteBook request is sent per key in WorkSelection.getBookIds().
                if (!fromPage.equals(NewFavoriteBookActivity.class.getSimpleName())) {
                    for (Map.Entry<Long, Long> entry : WorkSelection.getBookIds().entrySet()) {
                        requestBook(entry.getKey());
                    }
                }
                // Both events go to every EventBus subscriber. The list names the screens that
                // should react, by their simple class names.
                org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(""));
                org.greenrobot.eventbus.EventBus.getDefault().post(new StringListHolder((Arrays.asList(FavoriteBookActivity.class.getSimpleName(), NewFavoriteBookActivity.class.getSimpleName(), AllBookActivity.class.getSimpleName(), SearchBookResultActivity.class.getSimpleName()))));
                // The activity closes right after posting, without waiting for the favoriteBook
                // requests to finish.
                finish();
                break;
            case R.id.llBack:
                // Confirmation is asked only when the screen was opened from
                // NewFavoriteBookActivity and WorkSelection reports changes; in every other case
                // it closes at once.
                if (fromPage.equals(NewFavoriteBookActivity.class.getSimpleName()) && WorkSelection.hasChanges()) {
                    exitDialog.show();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 请求选择的Book
     *
     * @param bookId
     */
    public final void requestBook(Long bookId) {
        // Each call sends its own request. The loop in onViewClicked can send several in a row
        // without waiting for any of them.
        RequestBookId request = new RequestBookId();
        request.setId(bookId);
        ApiClient.getInstance().favoriteBook(request, new FavoriteBookCallback(this, activity, false));
    }

    public final void showBook(Long bookId, String bookName, TemplateBookCollectionDTO bookCollectionDTO) {
        llEmpty.setVisibility(View.GONE);
        // Clearing first makes a repeated call replace the pages rather than add to them.
        pages.clear();
        int restoreIdx = -1;
        bookCollection = bookCollectionDTO;
        // Round-tripping the pages through Gson builds new TemplatePageDTO objects, so
        // setTemplateBookId below changes these copies and not the objects inside
        // bookCollectionDTO.
        String json = ApiClient.getGson().toJson(bookCollection.getTemplatePages());
        List<TemplatePageDTO> templatePages = ApiClient.getGson().fromJson(json, new FavoriteBookDetailsPageListType(this).getType());
        for (int i = 0; i < templatePages.size(); i++) {
            TemplatePageDTO page = templatePages.get(i);
            page.setTemplateBookId(bookId);
            //查找本次新选的book最后选中的页
            int pageNumber = SPUtils.getInstance().getInt(bookId + "", -1);
            if (pageNumber > 0 && page.getSerialNumber() == pageNumber) {
                restoreIdx = i;
            }
        }

        pages.addAll(templatePages);
        adapter.setBookId(bookId);
        adapter.setBookName(bookName);
        adapter.notifyDataSetChanged();
        // Example: a saved page 5 that matches the page at index 3 scrolls to position 3. With
        // nothing saved, restoreIdx stays -1 and the list stays at the top.
        if (restoreIdx != -1) {
            recyclerView.scrollToPosition(restoreIdx);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 153 must match the code used when the other screen was started for a
        // result. Only an OK result with non-null data refreshes the grid and the button.
        if (requestCode == 153 && resultCode == RESULT_OK) {
            if (data != null) {
                adapter.notifyDataSetChanged();
                updateOkButton();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Same rule as the llBack button: confirm only when opened from NewFavoriteBookActivity
        // with pending changes.
        if (fromPage.equals(NewFavoriteBookActivity.class.getSimpleName()) && WorkSelection.hasChanges()) {
            exitDialog.show();
        } else {
            super.onBackPressed();
        }

    }
}
