/*
 * Shows every student's submitted work pages in one swipeable pager and lets a teacher send the
 * whole work back. start copies the student list into the static workList before launching.
 * initData flattens that list into pages, with a parallel studentNames list, and picks the start
 * index before building the pager adapter. updateTitle keeps the pager and the name label on
 * currentPosition. The remand button opens a confirm dialog whose callback is handed this
 * activity; submitRevise sends the finish request, and finishRevise posts refresh events and
 * closes the screen.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkPage;
import com.teltator.teacher.basemodule.request.teacher.V2WorkId;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.view.ViewPagerFixed;

import app.adapter.WorkPagerAdapter;
import app.callback.WorkReviseCallback;
import app.callback.WorkReviseDialogCallback;
import app.callback.WorkRevisePageChangeListener;
import app.core.AppConfig;
import app.dialog.ConfirmDialog;
import app.event.ImageListHolder;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 最小单元
 * - StudentWork     包含学生，所有图片
 * - StudentWorkPage 包含单个学生单张照片
 */
@RuntimeTypeMarker
public class WorkReviseActivity extends BaseActivity {

    @BindView(R.id.tvStudentName)
    public TextView        tvStudentName;      // 学生名字
    @BindView(R.id.tvRemand)
    public TextView        tvRemand;           // 打回按钮
    @BindView(R.id.vpMain)
    public ViewPagerFixed  vpMain;             // 多张作业图片
    @BindView(R.id.llMian)
    public LinearLayout    llMian;
    @BindView(R.id.llMask)
    public LinearLayout    llMask;

    /**
     * Read from the work_id extra in initData, -1 when absent, and sent as the request body by
     * submitRevise.
     */
    public Long workId;

    /**
     * 以学生为单位的studentWorkList，转化成以页面为单位的workPageList，用于页面切换
     * pages/unmatchedPages可能为null或为空
     */
    public static List<V2StudentWork> workList = new ArrayList<>();

    /**
     * Flattened pages in pager order; replaced by a fresh list on each buildPageList call and
     * handed to the adapter in initData.
     */
    public List<V2StudentWorkPage>         pages;          // 单张作业页面
    public WorkPagerAdapter                adapter;        // ViewPager作业图片Adapter

    // 所有页面对应的学生名字列表，用于同步更新学生名字
    public List<String>        studentNames    = new ArrayList<>();
    /**
     * Built once in initViews and shown by the remand button; its callback is given this activity.
     */
    public ConfirmDialog       confirmDialog;

    /**
     * Set by buildPageList to the tapped student's first page and by setCurrentPosition; read by
     * updateTitle.
     */
    public int     currentPosition             = 0;        // 默认首张

    /**
     * position is an index into the student list, not a page index; the list goes into the static
     * workList before the Intent is sent, so the new activity's initData can read it.
     */
    public static void start(Activity activity, List<V2StudentWork> studentWorkList, Long workId, int position, boolean teacherRole) {
        Intent intent = new Intent(activity, WorkReviseActivity.class);
        workList.clear();
        workList.addAll(studentWorkList);
        intent.putExtra("student_work_position", position);
        intent.putExtra("teacher_role", teacherRole);
        intent.putExtra("work_id", workId);
        activity.startActivity(intent);
    }

    /**
     * Static forwarders that expose this activity's adapter, position, title update, submit and
     * finish steps to separate callback and listener classes; setCurrentPosition returns the value
     * it just assigned.
     */
    public static WorkPagerAdapter getAdapter(WorkReviseActivity self) {
        return self.adapter;
    }

    public static int getCurrentPosition(WorkReviseActivity self) {
        return self.currentPosition;
    }

    public static int setCurrentPosition(WorkReviseActivity self, int position) {
        return self.currentPosition = position;
    }

    public static void updateTitle(WorkReviseActivity self) {
        self.updateTitle();
    }

    public static void submitRevise(WorkReviseActivity self) {
        self.submitRevise();
    }

    public static void onReviseFinished(WorkReviseActivity self, String message) {
        self.finishRevise(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_revise;
    }

    @Override
    public void initData() {
        // Defaults to false, in which case tvRemand keeps the visibility the layout gives it.
        boolean teacherRole = getIntent().getBooleanExtra("teacher_role", false);
        // teacherRole为true时显示打回按钮
        if (teacherRole) {
            tvRemand.setVisibility(View.VISIBLE);
        }

        // 初始化页面数据
        int getPosition   = getIntent().getIntExtra("student_work_position", 0);
        workId            = getIntent().getLongExtra("work_id", -1);
        // Must run before the adapter is built, since it creates pages and sets currentPosition.
        buildPageList(getPosition);

        // 初始化ViewPager
        vpMain.setOffscreenPageLimit(2);
        // The question click handler passed here is empty; teacherRole is passed on to the
        // adapter.
        adapter = new WorkPagerAdapter(this, pages, (questionId, index) -> { }, teacherRole);
        vpMain.setAdapter(adapter);
        // Jumps to the tapped student's first page; updateTitle repeats this on the UI thread and
        // shows the matching name.
        vpMain.setCurrentItem(currentPosition);
        updateTitle();
    }

    @Override
    public void initListener() {
        // The listener is handed this activity, so it can use the static accessors above.
        vpMain.addOnPageChangeListener(new WorkRevisePageChangeListener(this));
    }

    @Override
    public void initViews() {
        confirmDialog = new ConfirmDialog(activity, new WorkReviseDialogCallback(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_work_finish_msg));
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.llBack, R.id.tvRemand})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps as judged by AppConfig.isFastClick.
        if (AppConfig.isFastClick()) return;
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvRemand:
                confirmDialog.show();
                break;
        }
    }

    // 打回作业
    public final void submitRevise() {
        // The request carries only workId; the reply goes to WorkReviseCallback, which is handed
        // this activity.
        V2WorkId workIdDescription = new V2WorkId();
        workIdDescription.setWorkId(workId);
        ApiClient
                .getInstance().finishWork(workIdDescription, new WorkReviseCallback(this, activity, false));
    }

    public final void finishRevise(String message) {
        ToastHelper.showSuccess(activity, message);

        // Each holder carries simple class names of target screens; all three are posted before
        // finish closes this one.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(
                NewHomeFragment.class.getSimpleName(),
                NewWorkSituationsFragment.class.getSimpleName()
        )));

        EventBus.getDefault().post(new StringListHolder(Arrays.asList(
                WorkSubmitStatisticsActivity.class.getSimpleName()
        )));

        EventBus.getDefault().post(new ImageListHolder(Arrays.asList(
                HomeFragment.class.getSimpleName()
        )));
        finish();
    }

    // 由workList构造页面列表，一个学生可能有一个或多张页面
    public final void buildPageList(int position) {
        // Every page added below also appends its student's name to studentNames, so the two lists
        // line up by index.
        pages = new ArrayList<>();
        // 初始为-1，每加入一页加一
        int index = -1;
        for (int i = 0; i < workList.size(); i++) {
            V2StudentWork work = workList.get(i);
            // Students with neither pages nor unmatchedPages add nothing, and if the tapped
            // position is such a student currentPosition keeps its earlier value. Example: student
            // 0 has 2 pages, student 1 none, student 2 one page plus one unmatched page; position
            // 2 gives currentPosition 2 and four pages in all.
            if ((work.getPages() != null && work.getPages().size() != 0) ||
                    (work.getUnmatchedPages() != null && work.getUnmatchedPages().size() != 0)) {
                // 找到学生列表点击的位置
                if (i == position) {
                    // 当前页面开始位置，目前页面总size
                    currentPosition = index + 1;
                }

                // A student's matched pages come before their unmatched ones.
                if (work.getPages() != null) {
                    // 每个学生可能拥有多个页面
                    for (V2StudentWorkPage page : work.getPages()) {
                        // 加入新页面
                        pages.add(page);
                        // 页面对应的学生名字
                        studentNames.add(work.getStudentName());
                        index++;
                    }
                }
                if (work.getUnmatchedPages() != null) {
                    for (V2StudentWorkPage page : work.getUnmatchedPages()) {
                        // 加入新页面
                        pages.add(page);
                        // 页面对应的学生名字
                        studentNames.add(work.getStudentName());
                        index++;
                    }
                }
            }
        }
    }

    // 同步更新当前页面和学生名字
    public final void updateTitle() {
        // Posts both updates with runOnUiThread, which runs them at once when already on the UI
        // thread.
        runOnUiThread(() -> {
            vpMain.setCurrentItem(currentPosition);
            // With no pages there is no name to show, and get(currentPosition) would fail.
            if (studentNames.size() == 0) return;
            // 将当前页面名字赋值
            tvStudentName.setText(studentNames.get(currentPosition));
        });
    }

}
