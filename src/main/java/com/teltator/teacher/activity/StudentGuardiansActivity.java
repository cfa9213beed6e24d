/*
 * Screen listing the guardians of one student in a class. start passes the class id, the student's
 * user id and the student's name. initData sets the title from the name, builds the RecyclerView
 * adapter over the guardians list, and only then sends the guardian request. The
 * StudentGuardiansCallback result reaches showGuardians through forwardShowGuardians.
 * showGuardians switches from the empty placeholder to the data area, then chooses between the
 * list and a no-data view.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.GuardianDTO;

import app.event.RuntimeTypeMarker;
import app.adapter.GuardianListAdapter;
import app.callback.StudentGuardiansCallback;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public class StudentGuardiansActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.llHasData)
    public LinearLayout llHasData;
    @BindView(R.id.llData)
    public LinearLayout llData;

    public Long classId;
    public Long userId;
    public String userName;

    public GuardianListAdapter guardianAdapter;
    public List<GuardianDTO> guardians = new ArrayList<>();


    public static void start(Activity activity, Long classId, Long studentUserId, String studentName) {
        Intent intent = new Intent(activity, StudentGuardiansActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("user_id", studentUserId);
        intent.putExtra("user_name", studentName);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_guardians;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setLightStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void initData() {
        classId = getIntent().getLongExtra("class_id", 0);
        userId = getIntent().getLongExtra("user_id", 0);
        userName = getIntent().getStringExtra("user_name");
        // The student name is formatted into a fixed title suffix; if the name extra is missing,
        // the title contains the text "null".
        tvTitle.setText(String.format("%s的家长", userName));

        // The adapter must exist before the request goes out, because showGuardians calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        requestGuardians();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    public final void requestGuardians() {
        ApiClient.getInstance().fetchGuardians(classId, userId, new StudentGuardiansCallback(this, activity, false));
    }

    public static void forwardShowGuardians(StudentGuardiansActivity a, String userName, List<GuardianDTO> guardians) { a.showGuardians(userName, guardians); }

    public final void showGuardians(String userName, List<GuardianDTO> guardians) {
        // llEmpty stays visible until a response arrives; any reply, even an empty list, replaces
        // it with llData.
        llEmpty.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        // Refills the same list object that was passed to the adapter instead of swapping the
        // reference, then notifies the adapter.
        this.guardians.clear();
        this.guardians.addAll(guardians);

        // An empty result shows llNoData and skips the adapter refresh.
        if (this.guardians.size() == 0) {

            llHasData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);

        } else {

            llHasData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            guardianAdapter.notifyDataSetChanged();
        }

    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        guardianAdapter = new GuardianListAdapter(activity, guardians, null);
        guardianAdapter.setFilterText(userName);

        recyclerView.setAdapter(guardianAdapter);
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Repeated taps within the fast-click window are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }

        finish();
    }
}
