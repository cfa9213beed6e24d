/*
 * Drives the home screen, which has a row of class tabs headed by an all-classes entry, a paged
 * list of works for the selected class, and empty-state panels for having no class or no works.
 * refreshData checks the current user role, then requests the class list. applyClassList and
 * onClassListLoaded prepend the id -1 entry and rebuild the tabs and popup through setupClassTabs.
 * loadWorks fetches one page for classId, and updateEmptyState picks the visible panel from the
 * adapter's item count. classId, classPosition, page and loading are shared with the callbacks in
 * app.classmanager through the static accessors.
 */
package com.teltator.teacher.home;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.response.ResponseNewPageMessage;
import com.teltator.teacher.view.behavior.MyAppBarLayoutBehavior;
import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.AppConfig;
import app.classmanager.HomeClassCallback;
import app.classmanager.HomeClassRefreshCallback;
import app.classmanager.HomeRefreshListener;
import app.classmanager.HomeTabAdapter;
import app.classmanager.HomeWorkCallback;
import app.classmanager.WorkListAdapter;
import app.dialog.SimpleInfoDialog;
import app.event.ImageListHolder;
import app.event.PathListHolder;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.widget.ClassPopupWindow;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@RuntimeTypeMarker
public class HomeFragment extends BaseFragment {
    @BindView(R.id.flMain)
    public FrameLayout flMain;
    @BindView(R.id.llNoClass)
    public LinearLayout llNoClass;
    @BindView(R.id.btnCreateClass)
    public Button btnCreateClass;
    @BindView(R.id.btnJoinClass)
    public Button btnJoinClass;
    @BindView(R.id.llCoordinatorLayout)
    public CoordinatorLayout llCoordinatorLayout;
    @BindView(R.id.llSmartRefreshLayout)
    public SmartRefreshLayout llSmartRefreshLayout;
    @BindView(R.id.tvNoWork)
    public TextView tvNoWork;
    @BindView(R.id.rvWorkList)
    public RecyclerView rvWorkList;
    @BindView(R.id.llMagicIndicator)
    public MagicIndicator llMagicIndicator;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.llMask)
    public LinearLayout llMask;
    @BindView(R.id.vPlaceholder)
    public View vPlaceholder;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.ivAvatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.ivTeacherName)
    public TextView ivTeacherName;
    @BindView(R.id.noWorkLayout)
    public RelativeLayout noWorkLayout;
    /**
     * -1 marks the prepended all-classes tab and is the default, so that tab is selected on first
     * load; updateEmptyState treats 0 the same as -1.
     */
    public Long classId = -1L;
    /**
     * Index of classId in the current tab list, used to move the indicator and to preselect the
     * row when the class popup opens.
     */
    public int classPosition = 0;
    public SimpleInfoDialog promptDialog;
    public boolean firstLoad = true;
    /**
     * Set to true when refreshData or loadWorks starts a request; while it is true, taps on work
     * items are ignored.
     */
    public boolean loading = false;
    public CommonNavigator navigator;
    public CommonNavigatorAdapter navigatorAdapter;
    public WorkListAdapter workAdapter;
    public ClassPopupWindow classPopup;
    /**
     * 1-based page of the work list last requested; loadWorks resets it to 1 or advances it before
     * the call, so two load-more calls after a fresh load send page 3.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Makes the first onResume do nothing, since initData has already started loading.
     */
    public boolean firstResume = true;
    /**
     * Set by a matching ImageListHolder event and cleared by the next onResume that reloads the
     * works.
     */
    public boolean needRefresh = false;

    // Accessors for the listeners and callbacks in app.classmanager.
    public static WorkListAdapter getWorkAdapter(HomeFragment f) { return f.workAdapter; }
    public static Long getClassId(HomeFragment f) { return f.classId; }
    public static void setClassId(HomeFragment f, Long classId) { f.classId = classId; }
    public static void setClassPosition(HomeFragment f, int position) { f.classPosition = position; }
    public static void setLoading(HomeFragment f, boolean loading) { f.loading = loading; }
    public static int getPage(HomeFragment f) { return f.page; }
    public static void setPage(HomeFragment f, int page) { f.page = page; }
    public static void decrementPage(HomeFragment f) { f.page--; }
    public static void updateEmptyState(HomeFragment f) { f.updateEmptyState(); }
    public static void applyClassList(HomeFragment f, List<ClassDTO> classes) { f.applyClassList(classes); }
    public static void onClassListLoaded(HomeFragment f, List<ClassDTO> classes, boolean selectFirst) { f.onClassListLoaded(classes, selectFirst); }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(View view) {
        refreshData();
        showTeacherInfo();
    }

    @Override
    public void handleUpdateEvent(UrlListHolder urlListHolder) {
        refreshData();
    }

    /**
     * Rebuilds the indicator, tab adapter and class popup from the list, and finds classId's index
     * so a reload keeps the same class selected. If classId is not in the list, classPosition
     * stays 0 and classId falls back to the first entry. Example: ids [-1, 7, 9] with classId 9
     * gives classPosition 2. An empty list would fail at the final ids.get, so callers always pass
     * at least the prepended entry.
     */
    public final void setupClassTabs(List<ClassDTO> classs) {
        // The old navigator is detached before the new adapter is built, and ivMore is hidden
        // until the tab count is known.
        llMagicIndicator.setNavigator(null);
        ivMore.setVisibility(View.GONE);
        List<Long> ids = new ArrayList<>();
        List<String> typesText = new ArrayList<>();
        int index = 0;
        classPosition = 0;
        for (ClassDTO dto : classs) {
            if (dto.getId().longValue() == classId.longValue()) {
                classPosition = index;
            }
            typesText.add(dto.getName());
            ids.add(dto.getId());
            index++;
        }
        // The more-classes button appears from four tabs, and that count includes the all-classes
        // entry, so three real classes are enough.
        if (ids.size() >= 4) {
            ivMore.setVisibility(View.VISIBLE);
        }
        navigator = new CommonNavigator(getActivity());
        navigatorAdapter = new HomeTabAdapter(this, typesText, ids
        );
        navigator.setAdapter(navigatorAdapter);
        // Picking the class that is already selected does nothing. Otherwise the selection is
        // stored, the indicator is moved without a pager by calling onPageSelected and
        // onPageScrolled with zero offset, and page 1 of the new class is requested.
        classPopup = new ClassPopupWindow(getActivity(), llMask, ids, typesText, (which, typeId) -> {
            if (typeId.longValue() == classId.longValue()) {
                return;
            }
            classId= typeId;
            classPosition = which;
            llMagicIndicator.onPageSelected(which);
            llMagicIndicator.onPageScrolled(which, 0, 0);
            loadWorks(false);
            // This runs right after the request is queued, so it reflects the items still held by
            // the adapter.
            updateEmptyState();
        });
        llMagicIndicator.setNavigator(navigator);
        llMagicIndicator.onPageSelected(classPosition);
        llMagicIndicator.onPageScrolled(classPosition, 0, 0);
        // Sets classId from the resolved index, so an id missing from the list becomes the first
        // tab's id.
        classId = ids.get(classPosition);
    }

    /**
     * Does the same as applyClassList, but also swaps the no-class panel for the tab area. When
     * selectFirst is true it then loads page 1 of works for the class that setupClassTabs settled
     * on.
     */
    public final void onClassListLoaded(List<ClassDTO> classs, boolean selectFirst) {
        // A null or empty list switches to the no-class panel and leaves the tabs untouched.
        if (classs == null || classs.size() == 0) {
            showNoClassView();
            return;
        } else {
            llNoClass.setVisibility(View.GONE);
            llCoordinatorLayout.setVisibility(View.VISIBLE);
        }
        // The caller's list is modified: this entry with id -1 is inserted at index 0.
        ClassDTO all = new ClassDTO();
        all.setName("全部");
        all.setId((long) -1);
        classs.add(0, all);
        setupClassTabs(classs);
        if (!selectFirst) {
            return;
        }
        loadWorks(false);
    }

    /**
     * Sets loading, resets or advances page, and queues the request. HomeWorkCallback receives the
     * response along with the loadMore flag.
     */
    public void loadWorks(boolean loadMore) {
        loading = true;
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        // A class id of zero or less lists the works of all classes
        Call<ResponseNewPageMessage<V2TeacherWork>> call = null;
        Call<ResponseNewPageMessage<V2TeacherWork>> call2 = ServiceApiClient.getInstance().create2(WorkApi.class).listClassWorks(classId, page, pageSize);
        if (classId <= 0) {
            call = ServiceApiClient.getInstance().create2(WorkApi.class).listWorks(page, pageSize);
        } else {
            call = call2;
        }
        call.enqueue(new HomeWorkCallback(HomeFragment.this, getActivity(), false, loadMore));
    }


    /**
     * With an empty adapter and the all-classes tab (id -1 or 0), noWorkLayout is shown and the
     * whole tab area is hidden. With an empty adapter and a specific class, the tabs stay and
     * tvNoWork is shown. A non-empty list hides both empty views. This requires workAdapter, which
     * bindListeners creates.
     */
    public final void updateEmptyState() {
        if (workAdapter.getItemCount() == 0) {
            if(classId == 0 || classId == -1){
                noWorkLayout.setVisibility(View.VISIBLE);
                llCoordinatorLayout.setVisibility(View.GONE);
                tvNoWork.setVisibility(View.GONE);
                llNoClass.setVisibility(View.GONE);
                return;
            }
            noWorkLayout.setVisibility(View.GONE);
            tvNoWork.setVisibility(View.VISIBLE);
        } else {
            tvNoWork.setVisibility(View.GONE);
            noWorkLayout.setVisibility(View.GONE);
        }
        // Both non-returning branches reach this, which shows the tab area again after an earlier
        // empty all-classes state hid it.
        llCoordinatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindListeners(View view) {
        llSmartRefreshLayout.setOnRefreshLoadMoreListener(new HomeRefreshListener(this));
        // A tapped work opens a screen chosen by its current status: 1 opens WorkDetailActivity, 2
        // to 4 open WorkDetailCorrectingActivity, and 5 opens WorkDetailEndCorrectActivity. Any
        // other status does nothing.
        workAdapter = new WorkListAdapter(getActivity(), work -> {
            // Taps are dropped while a load is pending, and also when the fast-click guard rejects
            // them.
            if (loading) {
                return;
            }
            if (AppConfig.isFastClick()) {
                return;
            }
            int currentWorkStatus = work.getCurrentWorkStatus();
            if (currentWorkStatus == 1) {
                WorkDetailActivity.startWorkDetail(getActivity(), work.getId(), false, "");
            } else if (currentWorkStatus == 2 || currentWorkStatus == 3 || currentWorkStatus == 4) {
                WorkDetailCorrectingActivity.start(getActivity(), work.getId(), work);
            } else if (currentWorkStatus == 5) {
                WorkDetailEndCorrectActivity.start(getActivity(), work.getId(), work);
            }
        });
        rvWorkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWorkList.setAdapter(workAdapter);
    }

    /**
     * Works like onClassListLoaded but neither toggles panels nor loads works. It inserts the
     * all-classes entry into the caller's list and rebuilds the tabs, or shows the no-class panel
     * for a null or empty list.
     */
    public final void applyClassList(List<ClassDTO> classs) {
        if (classs == null || classs.size() == 0) {
            showNoClassView();
            return;
        }
        ClassDTO all = new ClassDTO();
        all.setName("全部");
        all.setId((long) -1);
        classs.add(0, all);
        setupClassTabs(classs);
    }

    /**
     * Role 6 locks the app bar and shows vPlaceholder. Other roles unlock scrolling, hide the
     * placeholder and expand the bar. The cast requires the app bar's layout behavior to be a
     * MyAppBarLayoutBehavior.
     */
    public final void adjustAppBar() {
        MyAppBarLayoutBehavior behavior = (MyAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (AppConfig.getCurrentUserRole() == 6) {
            vPlaceholder.setVisibility(View.VISIBLE);
            behavior.setScrollLocked(true);
        } else {
            behavior.setScrollLocked(false);
            vPlaceholder.setVisibility(View.GONE);
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void initViews(View view) {

        // The confirm action only dismisses the dialog, and the title and message strings are
        // joined by a comma and line break into one text. The lambda reads promptDialog only when
        // clicked, which is after this assignment.
        promptDialog = new SimpleInfoDialog(getActivity()
                , () -> promptDialog.dismiss()
                , getString(R.string.dialog_prompt_work_ready_title) + ",\n" + getString(R.string.dialog_prompt_work_ready_msg)
                , getString(R.string.button_text_ok));

    }

    public final void loadClassList() {
        // The class-list response goes to HomeClassRefreshCallback; refreshWorks sends the same
        // request to HomeClassCallback instead.
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkClasses().enqueue(new HomeClassRefreshCallback(this, getActivity(), false));
    }

    /**
     * Besides swapping panels, this re-enables the create and join buttons and sets the root
     * background to the no-class color.
     */
    public final void showNoClassView() {
        flMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.no_class_bg));
        llNoClass.setVisibility(View.VISIBLE);
        llCoordinatorLayout.setVisibility(View.GONE);
        noWorkLayout.setVisibility(View.GONE);
        btnCreateClass.setEnabled(true);
        btnJoinClass.setEnabled(true);
    }

    /**
     * Roles 6 and 0 skip the request entirely, without switching panels as refreshData does.
     */
    public void refreshWorks() {
        if (AppConfig.getCurrentUserRole() == 6 || AppConfig.getCurrentUserRole() == 0)
            return;
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkClasses().enqueue(new HomeClassCallback(this, getActivity(), false));
    }

    public void showTeacherInfo() {
        AppConfig.loadAvatar(getActivity(), ivAvatar);
        // The avatar loads regardless of user state, but the greeting is set only when a current
        // user exists.
        if (AppConfig.currentUser != null) {
            ivTeacherName.setText("你好！" + AppConfig.currentUser.getName() + "老师");
        }
    }

    /**
     * Roles 6 and 0 go straight to the no-class panel without any request. For other roles,
     * loading is set before the app bar is adjusted and the class list is requested.
     */
    public void refreshData() {
        if (AppConfig.getCurrentUserRole() == 6 || AppConfig.getCurrentUserRole() == 0) {
            showNoClassView();
            return;
        }
        loading = true;
        adjustAppBar();
        loadClassList();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MainFragment", "HomeFragment state onPause");
        // The page-end call here and the page-start call in onResume use the same label, so the
        // statistics for this screen pair up.
        StatService.onPageEnd(getActivity(), "首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MainFragment", "HomeFragment state onResume");
        StatService.onPageStart(getActivity(), "首页");
        // Later resumes reload page 1 only when needRefresh is set. For roles 6 and 0 the flag
        // stays set and nothing loads.
        if (firstResume) {
            firstResume = false;
        } else {
            if (needRefresh) {
                if (AppConfig.getCurrentUserRole() == 6 || AppConfig.getCurrentUserRole() == 0) {
                    return;
                }
                loadWorks(false);
                needRefresh = false;
                return;
            }
        }
    }

    /**
     * Runs on the main thread. The event is logged as JSON, and only an event whose list contains
     * this class's simple name reloads the greeting and avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(PathListHolder pathListHolder) {
        Log.e(HomeFragment.class.getSimpleName(), "更新数据-[" + HomeFragment.class.getSimpleName() + "] : " + ApiClient.getGson().toJson(pathListHolder));
        if (DateUtils.containsString(pathListHolder.getList(), HomeFragment.class.getSimpleName())) {
            showTeacherInfo();
        }
    }

    /**
     * Uses the same name matching as the PathListHolder handler, but only sets needRefresh, so the
     * work list reloads on the next onResume rather than now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(ImageListHolder imageListHolder) {
        Log.e(HomeFragment.class.getSimpleName(), "更新数据-[" + HomeFragment.class.getSimpleName() + "] : " + ApiClient.getGson().toJson(imageListHolder));
        if (DateUtils.containsString(imageListHolder.getList(), HomeFragment.class.getSimpleName())) {
            needRefresh = true;
        }
    }

    /**
     * The three ids share one handler, which opens NewArrangeWorkActivity with an empty string and
     * 9.
     */
    @OnClick({R.id.llArrangeWork, R.id.emptySetWork, R.id.setWork})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        NewArrangeWorkActivity.start(getActivity(), "", 9);
    }

    @OnClick(R.id.ivMore)
    public void showClassPop() {
        if (AppConfig.isFastClick()) {
            return;
        }
        // classPopup exists only after setupClassTabs has run, and it opens with the current tab
        // index preselected.
        classPopup.show(flMain, classPosition);
    }

    @OnClick(R.id.btnCreateClass)
    public void toCreateClass() {
        if (AppConfig.isFastClick()) {
            return;
        }
        CreateClassActivity.start(getActivity());
    }

    @OnClick(R.id.btnJoinClass)
    public void toJoinClass() {
        if (AppConfig.isFastClick()) {
            return;
        }
        JoinClassActivity.start(getActivity());
    }


}
