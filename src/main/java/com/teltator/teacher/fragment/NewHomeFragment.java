/*
 * Drives a teacher home screen that lists class work grouped by class, with a class tab strip, a
 * class popup, pull-to-refresh and a no-class view. Each load starts in refreshAll, which marks
 * the screen as refreshing, sets the collapsing header up for the current user role and asks
 * ApiClient for class works through a NewHomeRefreshCallback built on this fragment. The callbacks
 * get the fragment and can use the static accessors to store the class, clear refreshing, show
 * works, build tabs or show the no-class view. The tabs, the popup and the work adapter share
 * classId and selectedIndex, and each class switch filters the adapter and then recomputes the
 * empty state.
 */
package com.teltator.teacher.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.view.behavior.MyAppBarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.AppConfig;
import app.adapter.WorkHomeAdapter;
import app.dialog.SimpleInfoDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.fragment.listener.NewHomeLoadCallback;
import app.fragment.listener.NewHomeRefreshCallback;
import app.fragment.listener.NewHomeTabAdapter;
import app.http.ApiClient;
import app.widget.ClassPopupWindow;
import app.common.ui.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

@RuntimeTypeMarker
public class NewHomeFragment extends BaseFragment {

    @BindView(R.id.llCoordinatorLayout)
    public CoordinatorLayout llCoordinatorLayout;
    @BindView(R.id.llSmartRefreshLayout)
    public SmartRefreshLayout llSmartRefreshLayout;
    @BindView(R.id.llMagicIndicator)
    public MagicIndicator llMagicIndicator;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.flMain)
    public FrameLayout flMain;
    @BindView(R.id.llNoClass)
    public LinearLayout llNoClass;
    @BindView(R.id.btnCreateClass)
    public Button btnCreateClass;
    @BindView(R.id.btnJoinClass)
    public Button btnJoinClass;
    @BindView(R.id.llHomeHead)
    public RelativeLayout llHomeHead;
    @BindView(R.id.vPlaceholder)
    public View vPlaceholder;
    @BindView(R.id.rvWorkList)
    public RecyclerView rvWorkList;
    @BindView(R.id.llMask)
    public LinearLayout llMask;
    @BindView(R.id.tvNoWork)
    public TextView tvNoWork;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.noWorkLayout)
    public RelativeLayout noWorkLayout;

    public SimpleInfoDialog confirmDialog;
    public WorkHomeAdapter workAdapter;
    public ClassPopupWindow classPopup;
    /**
     * -1 means no class chosen; updateEmptyState treats any value of 0 or less as no class, and
     * updateClassTabs matches it against the tab keys so the same class stays selected across
     * reloads.
     */
    public Long classId = -1L;//当前显示的班级
    public CommonNavigator navigator;//班级导航栏
    public CommonNavigatorAdapter navigatorAdapter;
    /**
     * Reset to 0 on every tab rebuild, so the first tab wins when classId is not among the loaded
     * classes.
     */
    public int selectedIndex = 0; //class popUp 和导航栏显示的选中下标
    public boolean firstLoad = true;
    /**
     * Set in refreshAll and cleared only through setRefreshing; while true, taps on work items are
     * ignored.
     */
    public boolean refreshing = false;//是否正在刷新中
    /**
     * Last offset seen by the header listener, so repeated callbacks with the same offset skip the
     * relayout.
     */
    public int headerOffset;
    /**
     * Kept so updateHeaderBehavior can remove the previous listener before adding a new one;
     * without this every reload would stack another listener.
     */
    private AppBarLayout.OnOffsetChangedListener headerOffsetListener;

    // Accessors for the listeners and callbacks in app.fragment.listener.
    public static WorkHomeAdapter getWorkAdapter(NewHomeFragment f) { return f.workAdapter; }
    public static Long getClassId(NewHomeFragment f) { return f.classId; }
    public static void setClassId(NewHomeFragment f, Long classId) { f.classId = classId; }
    public static void setSelectedIndex(NewHomeFragment f, int index) { f.selectedIndex = index; }
    public static void setRefreshing(NewHomeFragment f, boolean refreshing) { f.refreshing = refreshing; }
    public static void showWorksFor(NewHomeFragment f, List<V2ClassWork> workList) { f.showWorks(workList); }
    public static void showNoClassFor(NewHomeFragment f) { f.showNoClassState(); }
    public static void updateClassTabsFor(NewHomeFragment f) { f.updateClassTabs(); }
    public static void updateEmptyStateFor(NewHomeFragment f) { f.updateEmptyState(); }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home;
    }
    @Override
    public void initData(View view) {
        refreshAll();
    }
    /**
     * Update events reload everything, as initData does on first show.
     */
    @Override
    public void handleUpdateEvent(UrlListHolder tag) {
        refreshAll();
    }
    @Override
    public void initViews(View view) {
        // The message is the title and body strings joined by a comma and a newline; its only
        // button dismisses the same dialog.
        confirmDialog = new SimpleInfoDialog(getActivity(),()-> confirmDialog.dismiss(), getString(R.string.dialog_prompt_work_ready_title)+",\n"+getString(R.string.dialog_prompt_work_ready_msg),
                getString(R.string.button_text_ok));
    }
    @Override
    public void bindListeners(View rootView) {
        llSmartRefreshLayout.setOnRefreshListener((refreshLayout)->{
            refreshAll();
        });
        workAdapter = new WorkHomeAdapter(getActivity(), work->{
            // A tap while a reload is in flight does nothing.
            if(refreshing)return;
             // Work still to correct: a user with the assistant role but not the teacher role only
             // gets the dialog; others open submit statistics titled by formatDate of release time
             // and name. Any other work opens its record.
             if(work.isToCorrectWork()){
                 if (work.getAssistantRole() && !work.getTeacherRole()) {
                     confirmDialog.show();
                 }else {
                     WorkSubmitStatisticsActivity.start(getActivity(), work.getId(), AppConfig.formatDate(work.getReleaseTime(), work.getName()));
                 }
            }else {
                WorkRecordActivity.start(getActivity(),work.getId());
            }
        });
        rvWorkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWorkList.setAdapter(workAdapter);
    }
    public final void requestClasses(){
        ApiClient.getInstance().fetchClassWorks(new NewHomeRefreshCallback(this));
    }
    public void refreshAll() {
        refreshing = true;
        // The header is set up before the request, so its layout matches the role before any data
        // arrives.
        updateHeaderBehavior();
        requestClasses();
    }
    public final void updateHeaderBehavior() {
        //角色为6时隐藏整个头部
        MyAppBarLayoutBehavior behavior = (MyAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) (appBarLayout.getLayoutParams())).getBehavior();
        // For role 6 the head is hidden, the placeholder shown and scrolling locked, so no offset
        // listener is added on this path.
        if(AppConfig.getCurrentUserRole()==6){
            llHomeHead.setVisibility(View.GONE);
            vPlaceholder.setVisibility(View.VISIBLE);
            behavior.setScrollLocked(true);
        }else {
            behavior.setScrollLocked(false);
            llHomeHead.setVisibility(View.VISIBLE);
            vPlaceholder.setVisibility(View.GONE);
            // Each reload reopens the header fully.
            appBarLayout.setExpanded(true);
            appBarLayout.removeOnOffsetChangedListener(headerOffsetListener);
            appBarLayout.addOnOffsetChangedListener(headerOffsetListener = (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                // Placeholder height follows the collapse: offset 0 gives 0, full collapse gives
                // 24dp in pixels, and in between it scales linearly; with a scroll range of 200
                // and offset -50 the fraction is 0.25, so the height is a quarter of 24dp.
                if(headerOffset==verticalOffset)return;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vPlaceholder.getLayoutParams();
                headerOffset = verticalOffset;
                if (verticalOffset ==0) {//appbar折叠全开
                    layoutParams.height = 0;
                } else {
                    if(Math.abs(verticalOffset)>= appBarLayout.getTotalScrollRange()){
                        layoutParams.height = DimensionUtils.dp2px(24.0F);
                    }else {
                        Float fff = Float.valueOf((float) Math.abs(verticalOffset)) / Float.valueOf((float) appBarLayout.getTotalScrollRange());
                        layoutParams.height =  (int) ((float)DimensionUtils.dp2px(24.0F)*fff);
                    }
                }
                vPlaceholder.setLayoutParams(layoutParams);
                // The placeholder is GONE after the non-6 setup above; the first real offset
                // change makes it visible again.
                if (vPlaceholder.getVisibility() ==View.GONE) {
                    vPlaceholder.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    public final void showWorks(List<V2ClassWork> workList){
        llNoClass.setVisibility(View.GONE);
        llCoordinatorLayout.setVisibility(View.VISIBLE);
        ApiClient.getInstance().listWorks(new NewHomeLoadCallback(this,workList));
    }
    public final void updateEmptyState(){
        // With no items and a chosen class, the small no-work text shows inside the list area;
        // with no class, the full no-work layout replaces the whole list area and the method
        // returns early.
        if(workAdapter.getItemCount()==0){
            if(classId>0){
                tvNoWork.setVisibility(View.VISIBLE);
            }else {
                noWorkLayout.setVisibility(View.VISIBLE);
                llCoordinatorLayout.setVisibility(View.GONE);
                return;
            }
        }else {
            noWorkLayout.setVisibility(View.GONE);
            tvNoWork.setVisibility(View.GONE);
        }
        llCoordinatorLayout.setVisibility(View.VISIBLE);
    }
    public final void updateClassTabs() {
        // Tabs and the more button are cleared first, so an empty class map leaves no tabs from
        // the previous load.
        llMagicIndicator.setNavigator(null);
        ivMore.setVisibility(View.GONE);
        if(workAdapter.getClassWorksById().entrySet().size()==0){
            //班级数据为空不显示导航
            return;
        }
        List<Long> classIds = new ArrayList<>();
        List<String> classNames = new ArrayList<>();
        selectedIndex = 0;
        //循环创建班级对应的tab
       int i = 0;
        // Tab order follows the adapter map's iteration order, and the position of the entry whose
        // key equals classId becomes the selection.
        for(Map.Entry<Long,V2ClassWork> tempEntry:workAdapter.getClassWorksById().entrySet() ){
            if(tempEntry.getKey().longValue()==classId.longValue()){
                //记录当前选中的班级
                selectedIndex = i;
            }
            classNames.add(tempEntry.getValue().getName());
            classIds.add(tempEntry.getKey());
            i++;
        }
        //如果班级数量大于3则显示 “更多”按钮
        if(classIds.size()>=4){
            ivMore.setVisibility(View.VISIBLE);
        }
        navigator = new CommonNavigator(getActivity());
        navigatorAdapter = new NewHomeTabAdapter(this,classNames,classIds);
        navigator.setAdapter(navigatorAdapter);
        //创建班级 popWindow
        classPopup = new ClassPopupWindow(getActivity(),llMask,classIds,classNames,(position,rClassId)->{
            // Picking the class already shown changes nothing; otherwise classId, the tab strip
            // and the list filter move to the picked position together.
            if(rClassId.longValue()==classId.longValue())return;//如果点击的是当前的班级id
            classId = rClassId;
            selectedIndex = position;
            llMagicIndicator.onPageSelected(position);
            llMagicIndicator.onPageScrolled(position,0,0);
            workAdapter.filterByClass(rClassId);
            updateEmptyState();
        });
        // The navigator must be set before onPageSelected so the indicator has tabs to select.
        llMagicIndicator.setNavigator(navigator);
        //如果当前的班级id在班级列表中，就是选中当前班级
        llMagicIndicator.onPageSelected(selectedIndex);
        llMagicIndicator.onPageScrolled(selectedIndex,0,0);
        // classId is reassigned from the list, so if the old class is gone it becomes the first
        // class.
        classId = classIds.get(selectedIndex);
        workAdapter.filterByClass(classIds.get(selectedIndex));
        updateEmptyState();
    }
    public final void showNoClassState(){
        // No-class view replaces the whole list area on a tinted background.
        flMain.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.no_class_bg));
        llNoClass.setVisibility(View.VISIBLE);
        llCoordinatorLayout.setVisibility(View.GONE);
        // Buttons are re-enabled first, so they stay disabled only while the role check below
        // still matches.
        btnCreateClass.setEnabled(true);
        btnJoinClass.setEnabled(true);
        //角色为6时禁用创建班级和加入班级按钮
        if (AppConfig.currentUser.getRoles() != null && AppConfig.getCurrentUserRole() == 6)
        {
            btnCreateClass.setEnabled(false);
            btnJoinClass.setEnabled(false);
        }
    }
    @OnClick(R.id.btnCreateClass)
    public void toCreateClass(){
        // Rapid repeat taps are dropped so only one screen starts.
        if(AppConfig.isFastClick())return;
        CreateClassActivity.start(getActivity());
    }
    @OnClick(R.id.btnJoinClass)
    public void toJoinClass(){
        if(AppConfig.isFastClick())return;
        JoinClassActivity.start(getActivity());
    }
    @OnClick({R.id.llArrangeWork})
    public void toCreateWork(){
        if(AppConfig.isFastClick())return;
        NewArrangeWorkActivity.start(getActivity(), "", 9);
    }
    @OnClick({R.id.ivMore})
    public void showClassPop(){
        if(AppConfig.isFastClick())return;
        // The popup is built in updateClassTabs, and the more button only shows once tabs exist;
        // it opens over flMain with the current selection.
        classPopup.show(flMain,selectedIndex);
    }
}
