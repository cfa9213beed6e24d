/*
 * Lists the students of one class, keeping only those whose join status is 1, and lets the user
 * change a student's class nickname. initData decodes the class from a JSON extra, sets up the
 * list and adapter, and starts loading. showStudents then shows either the list or the no-students
 * panel. Tapping a student opens a rename dialog; its callback leads through onNickNameEntered to
 * removeStudent, which sends the nickname update.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.basemodule.dto.ClassUsersDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import app.adapter.ClassUserAdapter;
import app.callback.InstitutionsClassUsersCallback;
import app.callback.InstitutionsNameInputCallback;
import app.callback.InstitutionsStudentCallback;
import app.core.AppConfig;
import app.dialog.RenameDialog;
import app.event.UrlListHolder;
import app.event.RuntimeTypeMarker;
import app.http.ApiClient;
import app.ui.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生成员
 */
@RuntimeTypeMarker
public class InstitutionsStudentActivity extends BaseActivity {

    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.rvStudent)
    public RecyclerView rvStudent;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llNoStudent)
    public LinearLayout llNoStudent;
    public boolean isCreator = false; // 是不是群主
    public TeacherClassDTO teacherClass;
    public ClassUserAdapter studentAdapter;
    /**
     * Holds the rename dialog from the most recent tap so removeStudent can close it; it is null
     * until a student is tapped.
     */
    public RenameDialog loadingDialog;

    /**
     * teacherClass is the class serialised as a JSON string; initData decodes it with Gson.
     */
    public static void start(Activity activity, String teacherClass) {
        Intent intent = new Intent(activity, InstitutionsStudentActivity.class);
        intent.putExtra("teacher_class", teacherClass);
        activity.startActivity(intent);
    }

    public static void reload(InstitutionsStudentActivity activity) {
        activity.loadStudents();
    }

    public static void onNickNameEntered(InstitutionsStudentActivity activity, ClassUser user, String newName) {
        activity.removeStudent(user, newName);
    }

    public static void onStudentsLoaded(InstitutionsStudentActivity activity, String requestMoreId, ClassUsersDTO classUsersDTO) {
        activity.showStudents(requestMoreId, classUsersDTO);
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_institutions_student;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void initData() {
        String teacherClassStr = getIntent().getStringExtra("teacher_class");
        teacherClass = ApiClient.getGson().fromJson(teacherClassStr, TeacherClassDTO.class);
        // isCreator is read once here and passed to the adapter when the adapter is created.
        isCreator = teacherClass.getCreatorStatus();
        rvStudent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        studentAdapter = new ClassUserAdapter(this, isCreator);
        rvStudent.setAdapter(studentAdapter);
        // A new dialog is built on each tap. It is prefilled with the current nickname, or with
        // empty text when there is none.
        studentAdapter.setListener((view, position, item) -> {
            //点击修改昵称
            String content = "";
            if(!TextUtils.isEmpty(item.getClassNickName())){
                content = item.getClassNickName();
            }
            loadingDialog = new RenameDialog(this, content, new InstitutionsNameInputCallback(this, item));
            loadingDialog.show();
        });
        tvTitle.setText(teacherClass.getName());
        // Loading starts only after the adapter exists, because showStudents writes into it.
        loadStudents();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
        }
    }

    /**
     * 获取学生
     */
    public final void loadStudents() {
        // Fetches the members for this class id. The callback receives this activity, and results
        // are shown by showStudents.
        ApiClient.getInstance().fetchClassMembers(teacherClass.getId(), new InstitutionsClassUsersCallback(this, activity, false));
    }

    public final void showStudents(String requestMoreId, ClassUsersDTO classUsersDTO) {
        // A null list, an empty list or a list with no matching students all fall through to the
        // no-students panel below. Example: students with join statuses 1, 0 and 1 show two rows,
        // while statuses 0 and 2 show the panel.
        if (classUsersDTO.getStudents() != null && !classUsersDTO.getStudents().isEmpty()) {
            //只保留加入状态为 1 的学生
            List<ClassUser> list = classUsersDTO.getStudents();
            List<ClassUser> students = new ArrayList<>();
            for (ClassUser student : list) {
                if (student.getJoinStatus() == 1) {
                    students.add(student);
                }
            }
            if (!students.isEmpty()) {
                llEmpty.setVisibility(View.GONE);
                rvStudent.setVisibility(View.VISIBLE);
                llNoStudent.setVisibility(View.GONE);
                // The return skips the empty-state code below.
                studentAdapter.setUsers(students);
                return;
            }
        }
        // llEmpty is hidden in both outcomes.
        llEmpty.setVisibility(View.GONE);
        rvStudent.setVisibility(View.GONE);
        llNoStudent.setVisibility(View.VISIBLE);
    }

    public final void removeStudent(ClassUser user, String newName) {
        // Closes the rename dialog if it is still open, then sends the update for this user's id
        // and the new name.
        if(loadingDialog!= null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ApiClient.getInstance().updateStudentNickName(teacherClass.getId(), user.getUserId(), newName, new InstitutionsStudentCallback(this, activity, false));
    }
}
