/*
 * Second step of joining a class: shows the chosen class's subjects in a three-column grid and
 * sends the selected ones, with the class code, as a join request. The class arrives as JSON in
 * the "class" extra and is decoded in initData before loadSubjects builds the grid, so classDTO
 * must be set before any reload. Next maps the selected grid positions to subject ids.
 * onJoinSuccess shows a success toast and posts two EventBus events that list screen names.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.request.RequestTeacherClassJoin;
import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;
import app.adapter.SubjectAdapter;
import app.callback.JoinClassSubjectCallback;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.common.ui.util.DimensionUtils;
import app.util.ToastHelper;
import app.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入班级，选择学科
 */

@RuntimeTypeMarker
public class JoinClassSubjectActivity extends BaseActivity {

    public static void start(Activity from, String classDTOJson) {
        Intent intent = new Intent(from, JoinClassSubjectActivity.class);
        // The key must match the one initData reads back.
        intent.putExtra("class", classDTOJson);
        from.startActivity(intent);
    }

    /**
     * Static entry point that forwards to postJoinEvents on the given activity.
     */
    public static void onJoinSuccess(JoinClassSubjectActivity subjectActivity, String message) {
        subjectActivity.postJoinEvents(message);
    }

    @BindView(R.id.rvSubject)
    public RecyclerView rvSubject;

    public SubjectAdapter adapter;

    /**
     * Decoded from the launching intent. Its subject list is both the grid's data and the lookup
     * table for the selected ids.
     */
    public ClassDTO classDTO;
    @BindView(R.id.btnNext)
    public Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_class_subject;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        String classDTOJson = getIntent().getStringExtra("class");
        classDTO = ApiClient.getGson().fromJson(classDTOJson, ClassDTO.class);
        loadSubjects();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {
        // Rebuilds the grid from the classDTO already decoded; no new data is fetched here.
        loadSubjects();
    }

    @OnClick({R.id.btnNext, R.id.llBack})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnNext:
                // With no selection, no request is sent and an error toast is shown instead.
                if (adapter.getSelectedPositions().size() > 0) {
                    submitJoinRequest();
                } else {
                    ToastHelper.showError(activity, getString(R.string.toast_error_no_subjects_selected));
                }
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

    public final void submitJoinRequest() {
        // The positions index classDTO's subject list, the same list the adapter was built on.
        // Example: subjects with ids 5, 9 and 12 and selected positions 0 and 2 give selectedIds
        // [5, 12].
        ArrayList<Integer> ids = adapter.getSelectedPositions();

        List<Integer> selectedIds = new ArrayList<>();
        for (Integer i : ids) {
            selectedIds.add(classDTO.getSubjects().get(i).getId());
        }

        RequestTeacherClassJoin requestTeacherClassJoin = new RequestTeacherClassJoin();
        requestTeacherClassJoin.setClassCode(classDTO.getClassCode());
        requestTeacherClassJoin.setSubjects(selectedIds);
        ApiClient.getInstance().joinClass(requestTeacherClassJoin,
                new JoinClassSubjectCallback(JoinClassSubjectActivity.this, activity, false));
    }

    public final void loadSubjects() {
        List<SubjectDTO> data = classDTO.getSubjects();
        // With no subjects, Next is disabled, so no join can be sent for this class.
        if (data.isEmpty()) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
        // A new adapter is built on every call and replaces the one whose selections onViewClicked
        // reads.
        adapter = new SubjectAdapter(this, data);
        //每行三列的网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvSubject.setLayoutManager(layoutManager);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        // Spacing is added only when none exists, so repeated loadSubjects calls do not stack
        // gaps.
        if (rvSubject.getItemDecorationCount() == 0) {
            rvSubject.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtils.dpToPx(12.0F), false));
        }
        rvSubject.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener((obj, pos) -> {

        });
    }

    public final void postJoinEvents(String message) {
        ToastHelper.showSuccess(activity, message);
        // Both event payloads carry simple class names, not class objects.
        List<String> clsRest = Arrays.asList(new String[]{JoinClassActivity.class.getSimpleName(),
                JoinClassSubjectActivity.class.getSimpleName()});
        EventBus.getDefault().post(new StringListHolder(clsRest));

        List<String> classManagerRest = Arrays.asList(new String[]{ClassManagerActivity.class.getSimpleName(),
                MainActivity.class.getSimpleName()});
        EventBus.getDefault().post(new UrlListHolder(classManagerRest));
    }
}
