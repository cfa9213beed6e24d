/*
 * Displays, for one work id read from the launch intent, which students have handed the work in
 * and which have not, as two lists switched by tabs. loadStatistics asks ApiClient for the data,
 * and applyWorkData splits the student entries into submittedWorks and unSubmittedWorks, refreshes
 * both adapters and toggles the empty-state views. Pull-to-refresh on either list and any
 * UrlListHolder event rerun that same load. The OK button opens a confirmation dialog, while
 * sendFinishRequest and handleWorkFinished end the work, broadcast refresh events over EventBus
 * and close the screen. The static helpers forward to instance methods, so other classes can drive
 * them given a target.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherStudentWork;
import com.teltator.teacher.basemodule.request.teacher.V2WorkId;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.AppConfig;
import app.adapter.SubmittedAdapter;
import app.adapter.UnsubmittedAdapter;
import app.callback.WorkSubmitDetailCallback;
import app.callback.WorkSubmitDialogListener;
import app.callback.WorkSubmitRefreshCallback;
import app.callback.WorkSubmitTabListener;
import app.dialog.ConfirmDialog;
import app.event.ImageListHolder;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.ClipboardUtils;
import app.util.ToastHelper;
import common.util.WindowUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class WorkSubmitStatisticsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvOk)
    public TextView tvOk;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.tlModeMenu)
    public TabLayout tlModeMenu;
    @BindView(R.id.llNoSubmit)
    public LinearLayout llNoSubmit;
    @BindView(R.id.recyclerViewSubmit)
    public RecyclerView recyclerViewSubmit;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.llSubmitData)
    public LinearLayout llSubmitData;
    @BindView(R.id.flSubmit)
    public FrameLayout flSubmit;
    @BindView(R.id.llNoUnSubmit)
    public LinearLayout llNoUnSubmit;
    @BindView(R.id.recyclerViewUnSubmit)
    public RecyclerView recyclerViewUnSubmit;
    @BindView(R.id.llUnSubmitData)
    public LinearLayout llUnSubmitData;
    @BindView(R.id.flUnSubmit)
    public FrameLayout flUnSubmit;
    @BindView(R.id.llData)
    public LinearLayout llData;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;
    @BindView(R.id.srlSubmit)
    public SmartRefreshLayout srlSubmit;
    @BindView(R.id.srlSubmitUnSubmit)
    public SmartRefreshLayout srlSubmitUnSubmit;

    /**
     * Read from the "work_id" extra and 0 when the extra is absent; it is sent unchanged to both
     * the load and the finish request.
     */
    public Long workId;
    public V2TeacherStudentWork teacherWork;
    /**
     * These two list objects are handed to the adapters once, so applyWorkData clears and refills
     * them instead of assigning new lists.
     */
    public List<V2StudentWork> submittedWorks = new ArrayList<>();
    public List<V2StudentWork> unSubmittedWorks = new ArrayList<>();

    public SubmittedAdapter submitAdapter;
    public UnsubmittedAdapter unSubmitAdapter;
    public ConfirmDialog finishDialog;

    /**
     * Both extras are read back in initData, so the keys here and there must match.
     */
    public static void start(Activity activity, Long workId, String workName) {
        Intent intent = new Intent(activity, WorkSubmitStatisticsActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("work_name", workName);
        activity.startActivity(intent);
    }

    /**
     * Each static helper just calls the matching instance method on target, adding no logic of its
     * own.
     */
    public static void finishWork(WorkSubmitStatisticsActivity target) {
        target.sendFinishRequest();
    }

    public static void notifyWorkFinished(WorkSubmitStatisticsActivity target, String msg) {
        target.handleWorkFinished(msg);
    }

    public static void bindWorkData(WorkSubmitStatisticsActivity target, String workName, V2TeacherStudentWork workStatistics) {
        target.applyWorkData(workName, workStatistics);
    }

    public static void showSubmitTab(WorkSubmitStatisticsActivity target) {
        target.showSubmitPanel();
    }

    public static void showUnSubmitTab(WorkSubmitStatisticsActivity target) {
        target.showUnSubmitPanel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_submit_statistics;
    }

    @Override
    public void initData() {
        workId = getIntent().getLongExtra("work_id", 0);
        String workName = getIntent().getStringExtra("work_name");
        tvTitle.setText(workName);
        // The tab at position 0 is the submitted list; applyWorkData relies on this order when it
        // picks which panel to show after a reload.
        tlModeMenu.addTab(tlModeMenu.newTab().setText("已提交").setTag(0));
        tlModeMenu.addTab(tlModeMenu.newTab().setText("未提交").setTag(1));
        loadStatistics();
    }

    @Override
    public void initListener() {
        tlModeMenu.addOnTabSelectedListener(new WorkSubmitTabListener(this));
        // Both lists reload the whole statistics, because one response fills both of them.
        srlSubmit.setOnRefreshListener(refreshLayout -> loadStatistics());
        srlSubmitUnSubmit.setOnRefreshListener(refreshLayout -> loadStatistics());
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarMode(this, true);
        WindowUtils.setTranslucent(this, true);
        WindowUtils.applyTopPadding(llTitle);
        // The empty view stays up until the first successful load, when applyWorkData hides it.
        llEmpty.setVisibility(View.VISIBLE);
        initRecyclerViews();
        // The dialog is built once and reused on every OK tap.
        finishDialog = new ConfirmDialog(activity, new WorkSubmitDialogListener(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_work_finish_msg));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.llBack, R.id.tvOk, R.id.btnNext})
    public void onViewClicked(View view) {
        // Repeated taps inside the fast-click window are dropped, so the dialog is not shown twice
        // or the names copied twice.
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvOk:
                finishDialog.show();
                break;
            case R.id.btnNext:
                copyStudentNames();
                break;
        }
    }

    /**
     * Joins the student names of unSubmittedWorks with CRLF between entries and puts the result on
     * the clipboard, e.g. names A and B give "A\r\nB". An empty list copies an empty string and
     * still shows the success toast.
     */
    public final void copyStudentNames() {
        StringBuffer nameBuffer = new StringBuffer();
        for (V2StudentWork unSubmittedWork : unSubmittedWorks) {
            // The separator goes before every name except the first, so no trailing line break
            // appears.
            if (nameBuffer.length() > 0) {
                nameBuffer.append("\r\n");
            }
            nameBuffer.append(unSubmittedWork.getStudentName());
        }
        ClipboardUtils.copyToClipboard(activity, nameBuffer.toString());
        ToastHelper.showSuccess(activity, getString(R.string.toast_name_copy_msg));
    }

    @Override
    public void handleUpdateData(UrlListHolder urlEvent) {
        loadStatistics();
    }

    public final void sendFinishRequest() {
        V2WorkId workIdRequest = new V2WorkId();
        workIdRequest.setWorkId(workId);
        // The callback receives this activity, so the response can be handed back to it.
        ApiClient.getInstance().finishWork(workIdRequest, new WorkSubmitRefreshCallback(this, activity, false));
    }

    public final void handleWorkFinished(String msg) {
        ToastHelper.showSuccess(activity, msg);
        // The screens to refresh are named by simple class name: the two fragments listed in the
        // first event, and HomeFragment in the second.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(NewHomeFragment.class.getSimpleName(), NewWorkSituationsFragment.class.getSimpleName())));
        EventBus.getDefault().post(new ImageListHolder(Arrays.asList(HomeFragment.class.getSimpleName())));
        // The screen closes right after posting, without waiting for anyone to handle the events.
        finish();
    }

    public final void loadStatistics() {
        // Used by the first load, by both refresh layouts and by update events; each result goes
        // through applyWorkData.
        ApiClient.getInstance().fetchTeacherStudentWork(workId, new WorkSubmitDetailCallback(this, activity, false));
    }

    public final void applyWorkData(String workName, V2TeacherStudentWork workStatistics) {
        // Fills the screen from one response and can run again on every refresh, so it resets both
        // lists before rebuilding them.
        llEmpty.setVisibility(View.GONE);

        this.teacherWork = workStatistics;
        unSubmittedWorks.clear();
        submittedWorks.clear();

        // tvOk is only ever made visible here, never hidden again, so once shown it stays shown
        // for the life of the screen.
        if (teacherWork.getTeacherRole()) {
            tvOk.setVisibility(View.VISIBLE);
        }

        submitAdapter.setCorrectionFlags(teacherWork.getTeacherRole(), teacherWork.getAssistantRole());
        // A correct status of 0 marks work that has not been submitted yet
        for (V2StudentWork studentWork : teacherWork.getStudentWorks()) {
            // For example, correct statuses 0, 2 and 1 put one entry in the unsubmitted list and
            // two in the submitted list.
            if (studentWork.getCorrectStatus() == 0) {
                unSubmittedWorks.add(studentWork);
            } else {
                submittedWorks.add(studentWork);
            }
        }
        // Each list shows either its data view or its empty view, never both.
        if (submittedWorks.size() > 0) {
            llSubmitData.setVisibility(View.VISIBLE);
            llNoSubmit.setVisibility(View.GONE);
        } else {
            llSubmitData.setVisibility(View.GONE);
            llNoSubmit.setVisibility(View.VISIBLE);
        }

        if (unSubmittedWorks.size() > 0) {
            llUnSubmitData.setVisibility(View.VISIBLE);
            llNoUnSubmit.setVisibility(View.GONE);
            // The copy-names button appears only when at least one student has not submitted.
            btnNext.setVisibility(View.VISIBLE);
        } else {
            llUnSubmitData.setVisibility(View.GONE);
            llNoUnSubmit.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }

        // The adapters are notified only after both lists are rebuilt.
        submitAdapter.notifyDataSetChanged();
        unSubmitAdapter.notifyDataSetChanged();

        // Re-showing the panel for the tab already selected keeps the teacher's current tab across
        // reloads.
        if (tlModeMenu.getSelectedTabPosition() == 0) {
            showSubmitPanel();
        } else {
            showUnSubmitPanel();
        }
    }

    /**
     * Must run before applyWorkData, which calls both adapters, and it captures the list fields
     * the adapters display.
     */
    public final void initRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerViewSubmit.setLayoutManager(layoutManager);
        submitAdapter = new SubmittedAdapter(activity, submittedWorks, (view, position) -> {
            // teacherWork is read at tap time; rows exist only after applyWorkData has set it. The
            // whole submitted list and the tapped position go to the next screen.
            WorkReviseActivity.start(activity, submittedWorks, workId, position, teacherWork.getTeacherRole());
        });
        recyclerViewSubmit.setAdapter(submitAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        recyclerViewUnSubmit.setLayoutManager(layoutManager2);
        unSubmitAdapter = new UnsubmittedAdapter(activity, unSubmittedWorks, (view, position) -> {
            // A tap on an unsubmitted row only logs that entry as JSON.
            Log.e("WorkSubmitStatistics", ApiClient.getGson().toJson(unSubmittedWorks.get(position)));
        });
        recyclerViewUnSubmit.setAdapter(unSubmitAdapter);
    }

    // 显示已提交面板
    public final void showSubmitPanel() {
        // Exactly one of the two frames is visible after either panel method runs.
        flSubmit.setVisibility(View.VISIBLE);
        flUnSubmit.setVisibility(View.GONE);
    }

    // 显示未提交面板
    public final void showUnSubmitPanel() {
        flSubmit.setVisibility(View.GONE);
        flUnSubmit.setVisibility(View.VISIBLE);
    }
}
