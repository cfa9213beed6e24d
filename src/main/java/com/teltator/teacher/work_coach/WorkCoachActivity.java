/*
 * Shows a homework's pages for tutoring. initData reads work_id and requests the tutorial, and the
 * request's callback is given this activity; callLoadItems lets such callbacks pass the items to
 * loadItems. loadItems flattens the items into pageItems, with one SubsamplingImageFragment per
 * page in outlinePager. A QuestionSelectEvent from EventBus builds a QuestionPagerAdapter for that
 * page in the bottom-sheet viewPager and opens the sheet collapsed. selectedIndex tracks the shown
 * page and currentIndex the open question, with -1 meaning none; the app.tutoring listeners read
 * and change both through the static accessors.
 */
package com.teltator.teacher.work_coach;

import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.BottomSheetUtils;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialTemplatePage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItem;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItemCustomPage;
import com.teltator.teacher.view.IndicatorLinearLayout;
import com.teltator.teacher.view.ViewPagerFixed;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.adapter.FragmentListPagerAdapter;
import app.core.AppConfig;
import app.event.CoverBitmaps;
import app.event.QuestionSelectEvent;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.popup.ImagePopup;
import app.tutoring.PageData;
import app.tutoring.QuestionPagerAdapter;
import app.tutoring.PlayerManager;
import app.tutoring.SubsamplingImageFragment;
import app.tutoring.WorkCoachPageListener;
import app.tutoring.WorkCoachPageSwitchListener;
import app.tutoring.WorkCoachSheetCallback;
import app.tutoring.WorkTutorialLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业辅导
 */
@RuntimeTypeMarker
public class WorkCoachActivity extends BaseActivity {

    /**
     * Created in initListener from bottomSheet and left null until then; the back handler and
     * hideBottomSheet check for null before using it.
     */
    public ViewPagerBottomSheetBehavior bottomSheetBehavior;

    public TextView titleText;
    public RelativeLayout bottomSheet;
    public ImageView tagImage;
    public ViewPager viewPager;
    public IndicatorLinearLayout indicator;
    public ViewPagerFixed outlinePager;
    public LinearLayout backLayout;
    public TextView tipText;
    public TextView indicatorText;

    /**
     * Never assigned in this class. It is passed into every PageData, page fragment and question
     * adapter built here.
     */
    public boolean readOnly;

    public FragmentListPagerAdapter tabAdapter;

    /**
     * Screen height minus the status bar, minus the navigation bar when it is visible. Recomputed
     * on each focus change and read from outside through getContentHeight.
     */
    public int contentHeight;

    public Long workId;

    /**
     * The two lists are index-aligned: tabItems.get(i) displays pageItems.get(i). loadItems clears
     * and rebuilds both together.
     */
    public List<SubsamplingImageFragment> tabItems = new ArrayList<>();
    public List<PageData> pageItems = new ArrayList<>();

    /**
     * selectedIndex is the page position in outlinePager; it stays -1 until loadItems sets it to
     * 0. currentIndex is the question shown in the sheet; hideBottomSheet puts it back to -1.
     */
    public int selectedIndex = -1;
    public int currentIndex = -1;

    /**
     * Never assigned here. It switches updatePageInfo, and the page fragments it is passed to,
     * between answer mode and tutorial mode.
     */
    public boolean showAnswer;

    public QuestionPagerAdapter outlineAdapter;

    public ImagePopup imagePopup;

    /**
     * Offset from the last QuestionSelectEvent. It sets the sheet's peek height, and
     * hideBottomSheet uses it to restore the page image height.
     */
    public int pageOffset;

    public PlayerManager player;

    /**
     * The boxed Long is stored as a Serializable extra. initData reads it back with getLongExtra,
     * which gives 0 when the extra is absent or null.
     */
    public static void start(Activity context, Long workId) {
        Intent intent = new Intent(context, WorkCoachActivity.class);
        intent.putExtra("work_id", workId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_coach;
    }

    @Override
    public void initData() {
        player = PlayerManager.getInstance();
        workId = getIntent().getLongExtra("work_id", 0);
        // The request is asynchronous, so no pages exist until the callback responds.
        requestWorkDetail();
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(v -> {
            // Ignores rapid repeat taps.
            if (AppConfig.isFastClick()) {
                return;
            }
            // While the sheet is fully expanded, back does nothing, so the sheet has to be
            // collapsed first.
            if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                return;
            }
            // With more than one back stack entry, one is popped and the sheet is hidden. With one
            // or zero entries, the activity finishes instead.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != ViewPagerBottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                }
            } else {
                finish();
            }
        });
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // Starts hidden; only a question selection opens it, through updateBottomSheetBehavior.
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new WorkCoachSheetCallback(this));
        outlinePager.addOnPageChangeListener(new WorkCoachPageListener(this));
        viewPager.addOnPageChangeListener(new WorkCoachPageSwitchListener(this));
        // Tapping an indicator entry moves the sheet to that question; tapping the current entry
        // is ignored. The adapter is told about the old currentIndex before it is overwritten. The
        // page fragment then selects the new question, and the pager jumps there without
        // animation.
        indicator.setClickCallBack(index -> {
            if (currentIndex == index) {
                return;
            }
            outlineAdapter.selectItem(currentIndex, true);
            currentIndex = index;
            // Indexes tabItems with selectedIndex, so it depends on loadItems having filled the
            // list.
            tabItems.get(selectedIndex).selectQuestion(currentIndex);
            viewPager.setCurrentItem(currentIndex, false);
        });
    }

    @Override
    public void initViews() {
        backLayout = findViewById(R.id.llBack);
        titleText = findViewById(R.id.tvTopTitle);
        // Keeps the screen awake while this view is shown.
        titleText.setKeepScreenOn(true);
        bottomSheet = findViewById(R.id.BottomSheetBehavior);
        viewPager = findViewById(R.id.ViewPager);
        indicator = findViewById(R.id.IndicatorLinearLayout);
        tagImage = findViewById(R.id.TagImage);
        tipText = findViewById(R.id.tvTag);
        outlinePager = findViewById(R.id.vpOutline);
        indicatorText = findViewById(R.id.vpIndicator);
    }

    /**
     * 请求作业详情
     */
    public final void requestWorkDetail() {
        // The callback receives this activity and false; the response is handled there, not here.
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkTutorial(workId).enqueue(new WorkTutorialLoadCallback(this, this, false));
    }

    /**
     * 隐藏辅导面板
     */
    public void hideBottomSheet() {
        // Acts only while the sheet is not hidden, so a second call does nothing. It resets the
        // question to -1 and puts the page fragment's scale and image height back, using the
        // pageOffset saved from the last selection.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != ViewPagerBottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
            outlineAdapter.selectItem(currentIndex, true);
            currentIndex = -1;
            tabItems.get(selectedIndex).applyScaleSettings(true, 1, -1);
            tabItems.get(selectedIndex).setImageHeight(pageOffset);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player on leaving, whereas FullPlayerActivity only detaches it.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // outlineAdapter stays null until the first question selection, so a pause before that
        // skips this.
        if (outlineAdapter != null) {
            outlineAdapter.selectItem(currentIndex, false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Example: screen 2340, status bar 80, visible nav bar 130 gives 2340 - 80 - 130 = 2130.
        // With the nav bar hidden it gives 2260.
        contentHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - (BarUtils.isNavBarVisible(this) ? BarUtils.getNavBarHeight() : 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showImagePop(CoverBitmaps coverBitmaps) {
        // The adapter is told about the open question with false before the popup covers the
        // window with the cover and thumbnail bitmaps.
        outlineAdapter.selectItem(currentIndex, false);
        imagePopup = new ImagePopup(this, coverBitmaps.cover, coverBitmaps.thumbnail);
        imagePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    /**
     * 更新辅导面板
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBottomSheetBehavior(QuestionSelectEvent event) {
        // Reselecting the open question index is ignored.
        if (event.questionIndex == currentIndex) {
            return;
        }
        // The sheet adapter is rebuilt only when none exists yet or the event's page differs from
        // the adapter's page. Another question on the same page reuses the existing adapter.
        if (outlineAdapter == null) {
            showPage(event.pageIndex, event.questionIndex);
        } else if (outlineAdapter.getSelectedIndex() != event.pageIndex) {
            showPage(event.pageIndex, event.questionIndex);
        }
        // Still null here only if showPage found no page data.
        if (outlineAdapter != null) {
            outlineAdapter.selectItem(currentIndex, true);
        }
        currentIndex = event.questionIndex;
        pageOffset = event.offset;
        // Integer division happens before the multiplication. An offset of 1000 gives 1000 / 4 =
        // 250, then 750. An offset of 1003 also gives 750, because the remainder is dropped.
        bottomSheetBehavior.setPeekHeight(pageOffset / 4 * 3);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
        // Jumps without animation; the indicator is then synced to the same index.
        viewPager.setCurrentItem(currentIndex, false);
        indicator.setSelectIndex(currentIndex);
    }

    /**
     * 加载作业题目
     *  @param workTutorialWorkItems 作业辅导项
     */
    public final void loadItems(List<V2WorkTutorialWorkItem> workTutorialWorkItems) {
        // A null or empty list leaves the pages already shown untouched.
        if (workTutorialWorkItems == null || workTutorialWorkItems.size() == 0) {
            return;
        }
        // Both lists are cleared before rebuilding, which keeps them index-aligned.
        tabItems.clear();
        pageItems.clear();
        List<V2WorkTutorialWorkItem> temp = new ArrayList<>();
        temp.addAll(workTutorialWorkItems);
        for (int i = 0; i < temp.size(); i++) {
            V2WorkTutorialWorkItem workTutorialWorkItem = temp.get(i);
            // Type 1 items give one page per template page, titled with the item's remark. Type 2
            // items give numbered custom pages under a fixed title. Any other type, or a null page
            // list, adds nothing.
            if (workTutorialWorkItem.getType().byteValue() == 1 && workTutorialWorkItem.getTemplatePages() != null) {
                for (V2WorkTutorialTemplatePage page : workTutorialWorkItem.getTemplatePages()) {
                    PageData pageData = PageData.fromTemplatePage(workTutorialWorkItem.getRemark(), page, readOnly);
                    pageItems.add(pageData);
                }
            }
            if (workTutorialWorkItem.getType().byteValue() == 2 && workTutorialWorkItem.getCustomPages() != null) {
                // Numbering restarts at 1 for each type 2 item. For example, two such items with 2
                // and 3 pages are numbered 1, 2, 1, 2, 3.
                int pageNo = 1;
                for (V2WorkTutorialWorkItemCustomPage page : workTutorialWorkItem.getCustomPages()) {
                    PageData pageData = PageData.fromCustomPage("其他作业", pageNo, page, readOnly);
                    pageItems.add(pageData);
                    pageNo += 1;
                }
            }
        }
        int pageIndex = 0;
        for (PageData data : pageItems) {
            // pageIndex is the fragment's position in outlinePager, which equals its data's index
            // in pageItems.
            SubsamplingImageFragment imageFragment = new SubsamplingImageFragment(pageIndex, data, showAnswer, readOnly);
            tabItems.add(imageFragment);
            pageIndex += 1;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        tabAdapter = new FragmentListPagerAdapter(fragmentManager, tabItems);
        outlinePager.setAdapter(tabAdapter);
        outlinePager.setOffscreenPageLimit(1);
        tabAdapter.notifyDataSetChanged();
        // A page chosen before a reload is kept; the first load starts at page 0.
        selectedIndex = selectedIndex == -1 ? 0 : selectedIndex;
        outlinePager.setCurrentItem(selectedIndex);
        updatePageInfo(selectedIndex);
    }

    /**
     * 更新作业信息
     *
     * @param index 位置
     */
    public final void updatePageInfo(int index) {
        // In answer mode, the tip hides when the page has handwriting. In tutorial mode, it hides
        // when the page has tutorial content. Otherwise the tip shows a no-content message.
        if (showAnswer) {
            if (pageItems.get(index).hasHandwriting) {
                tipText.setVisibility(View.GONE);
            } else {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("本页暂无答案");
            }
        } else {
            if (pageItems.get(index).hasTutorial) {
                tipText.setVisibility(View.GONE);
                tipText.setText("点击题区查看作业帮助");
            } else {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("本页暂无辅导");
            }
        }
        indicatorText.setVisibility(View.VISIBLE);
        // Example: index 0 of 5 pages shows "1/5".
        indicatorText.setText((index + 1) + "/" + tabItems.size());
        // The title combines the page's workId value with its pageNo; page numbers restart per
        // custom item, as built in loadItems.
        titleText.setText(String.format("%s第%d页", pageItems.get(index).workId, pageItems.get(index).pageNo));
    }

    public final void showPage(int pageIndex, int questionIndex) {
        if (pageItems.get(pageIndex) != null) {
            // Replaces the sheet adapter with one for this page's questions.
            // BottomSheetUtils.setupViewPager is re-run so the sheet behavior works with the new
            // pager content.
            outlineAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), pageItems.get(pageIndex), pageIndex, readOnly);
            viewPager.setAdapter(outlineAdapter);
            outlineAdapter.notifyDataSetChanged();
            BottomSheetUtils.setupViewPager(viewPager);
            // Rebuilds the indicator from this page's questions, with questionIndex marked.
            indicator.updateDataTemplate(pageItems.get(pageIndex).questions, questionIndex);
        }
    }

    // Static accessors that the listeners and callbacks of app.tutoring call with this activity.
    public static ImageView getTagImage(WorkCoachActivity a) { return a.tagImage; }
    public static ViewPagerBottomSheetBehavior getBottomSheet(WorkCoachActivity a) { return a.bottomSheetBehavior; }
    public static List<SubsamplingImageFragment> getTabItems(WorkCoachActivity a) { return a.tabItems; }
    public static QuestionPagerAdapter getOutlineAdapter(WorkCoachActivity a) { return a.outlineAdapter; }
    public static IndicatorLinearLayout getIndicator(WorkCoachActivity a) { return a.indicator; }
    public static int getSelectedIndex(WorkCoachActivity a) { return a.selectedIndex; }
    public static void setSelectedIndex(WorkCoachActivity a, int index) { a.selectedIndex = index; }
    public static int getCurrentIndex(WorkCoachActivity a) { return a.currentIndex; }
    public static void setCurrentIndex(WorkCoachActivity a, int index) { a.currentIndex = index; }
    public static int getContentHeight(WorkCoachActivity a) { return a.contentHeight; }
    public static int getPageOffset(WorkCoachActivity a) { return a.pageOffset; }
    /**
     * These wrappers let outside callers reach loadItems and updatePageInfo, which are final
     * instance methods.
     */
    public static void callLoadItems(WorkCoachActivity a, List<V2WorkTutorialWorkItem> items) { a.loadItems(items); }
    public static void callUpdatePageInfo(WorkCoachActivity a, int index) { a.updatePageInfo(index); }
    /**
     * Both return the activity field from BaseActivity.
     */
    public static Activity getActivity(WorkCoachActivity a) { return a.activity; }
    public static Activity getHostActivity(WorkCoachActivity a) { return a.activity; }
}
