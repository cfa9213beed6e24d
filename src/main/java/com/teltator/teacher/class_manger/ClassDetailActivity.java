/*
 * Shows one class's members and lets the user act on them. initListener parses the class passed as
 * JSON and builds the three lists with their listeners, the remove popup and both confirm dialogs;
 * initData then loads the members, and showClassUsers splits the reply into applications, teachers
 * and lettered student sections. The static accessors route back in: bindClassUsers hands a member
 * list to showClassUsers, removeUser and updateUserStatus send changes, and showToastAndRefresh
 * and exitClass lead to a reload or to closing the screen. teacherClass must be set by
 * initListener before any request method runs.
 */
package com.teltator.teacher.class_manger;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.basemodule.dto.ClassUsersDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.request.RequestClassId;
import com.teltator.teacher.basemodule.request.RequestTeacherClassUsersOptional;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.home.ClassManagerFragment;
import com.teltator.teacher.home.HomeFragment;

import app.core.AppConfig;
import app.dialog.ConfirmDialog;
import app.event.ClassChangeEvent;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.PinyinUtil;
import app.util.ToastHelper;
import classmanager.listener.ClassApplyAdapter;
import classmanager.listener.ClassDetailApplyActionListener;
import classmanager.listener.ClassDetailItemClickListener;
import classmanager.listener.ClassDetailListCallback;
import classmanager.listener.ClassDetailLoadCallback;
import classmanager.listener.ClassDetailMoreClickListener;
import classmanager.listener.ClassDetailSaveCallback;
import classmanager.listener.ClassDetailUserActionListener;
import classmanager.listener.ClassStudentAdapter;
import classmanager.listener.ClassTeacherAdapter;
import classmanager.listener.ClassUserNameComparator;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One class in detail: pending applications (creator only), the teachers, and the students grouped
 * by the first letter of their names. The creator opens the class settings from here; anyone else
 * may leave the class.
 */
@RuntimeTypeMarker
public class ClassDetailActivity extends BaseActivity {
    // 返回
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    // 班级名称
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    // 设置（创建者）或退出班级
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    // 无数据显示
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    // 有数据显示
    @BindView(R.id.llData)
    public LinearLayout llData;
    // 申请列表
    @BindView(R.id.llApply)
    public LinearLayout llApply;
    @BindView(R.id.rvApply)
    public RecyclerView rvApply;
    // 老师列表
    @BindView(R.id.rvTeacher)
    public RecyclerView rvTeacher;
    // 学生无数据显示
    @BindView(R.id.llNoStudent)
    public LinearLayout llNoStudent;
    // 学生列表
    @BindView(R.id.rvStudent)
    public RecyclerView rvStudent;

    /**
     * Parsed from the intent in initListener; every request reads its id, and onClassChangeEvent
     * edits its name and free flag in place, so the settings screen is later handed the changed
     * copy.
     */
    public TeacherClassDTO teacherClass;
    /**
     * Read once from the class; it decides whether applications show, whether teacher rows get a
     * more button, and whether ivMore opens settings or the exit dialog.
     */
    public boolean isCreator;
    public ClassApplyAdapter applyAdapter;
    public ClassTeacherAdapter teacherAdapter;
    public ClassStudentAdapter studentAdapter;
    // 已加入的老师，转给设置页
    public List<ClassUser> teachers = new ArrayList<>();
    /**
     * Flat data of the student list: one header row per letter followed by that letter's students.
     * The same instance is given to the student adapter and refilled in place on each load.
     */
    public List<ClassStudentVo> studentRows = new ArrayList<>();
    // 老师“更多”弹出菜单
    public EasyPopup popupMenu;
    /**
     * Asks before a teacher is removed; its answer goes to ClassDetailUserActionListener.
     */
    public ConfirmDialog removeDialog;
    /**
     * Reached from ivMore by anyone who is not the creator; confirming sends the leave request.
     */
    public ConfirmDialog exitDialog;
    /**
     * Row position in the teacher list whose "more" button was tapped last; the remove
     * confirmation reads the teacher at this position.
     */
    public int studentCount;

    /**
     * The class travels as Gson JSON under "teacher_class", the key initData reads back.
     */
    public static void launch(Activity activity, String teacherClassJson) {
        Intent intent = new Intent(activity, ClassDetailActivity.class);
        intent.putExtra("teacher_class", teacherClassJson);
        activity.startActivity(intent);
    }

    // Accessors for the listeners and callbacks in classmanager.listener.
    public static TeacherClassDTO getTeacherClass(ClassDetailActivity a) { return a.teacherClass; }
    public static ClassTeacherAdapter getTeacherAdapter(ClassDetailActivity a) { return a.teacherAdapter; }
    public static EasyPopup getPopupMenu(ClassDetailActivity a) { return a.popupMenu; }
    /**
     * These six all return the same activity field under different names.
     */
    public static Activity getActivity(ClassDetailActivity a) { return a.activity; }
    public static Activity getHostActivity(ClassDetailActivity a) { return a.activity; }
    public static Activity getContextActivity(ClassDetailActivity a) { return a.activity; }
    public static Activity getRootActivity(ClassDetailActivity a) { return a.activity; }
    public static Activity getCurrentActivity(ClassDetailActivity a) { return a.activity; }
    public static Activity getBaseActivity(ClassDetailActivity a) { return a.activity; }
    /**
     * message is dropped; only the member list is used.
     */
    public static void bindClassUsers(ClassDetailActivity a, String message, ClassUsersDTO classUsers) { a.showClassUsers(classUsers); }
    public static void removeUser(ClassDetailActivity a, Long userId) { a.requestRemoveUser(userId); }
    public static void updateUserStatus(ClassDetailActivity a, Long userId, Byte status) { a.requestUpdateUserStatus(userId, status); }
    public static void showToastAndRefresh(ClassDetailActivity a, String message) { a.onUsersChanged(message); }
    public static void exitClass(ClassDetailActivity a, String message) { a.onClassExited(message); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initViews() {
        // Starts on the empty view; showClassUsers switches to the data view once a reply is
        // bound, even an empty one.
        llEmpty.setVisibility(View.VISIBLE);
        llData.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // A missing extra gives a null teacherClass, and every later step assumes it is set.
        teacherClass = ApiClient.getGson().fromJson(getIntent().getStringExtra("teacher_class"), TeacherClassDTO.class);
        // Read once here, so later changes to teacherClass do not change isCreator.
        isCreator = teacherClass.getCreatorStatus();
        tvTitle.setText(teacherClass.getName());

        applyAdapter = new ClassApplyAdapter();
        applyAdapter.setActionListener(new ClassDetailApplyActionListener(this));
        rvApply.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvApply.setAdapter(applyAdapter);

        // Only the creator may remove other teachers.
        teacherAdapter = new ClassTeacherAdapter();
        teacherAdapter.setShowMore(isCreator);
        teacherAdapter.setActionListener(new ClassDetailMoreClickListener(this));
        rvTeacher.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvTeacher.setAdapter(teacherAdapter);

        // Row and header layouts for the sectioned list; the adapter holds studentRows itself, so
        // showClassUsers refilling that list changes what it shows.
        studentAdapter = new ClassStudentAdapter(R.layout.item_class_manager_student, R.layout.item_class_manager_student_header, studentRows);
        studentAdapter.setOnItemClickListener(new ClassDetailItemClickListener(this));
        rvStudent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvStudent.setAdapter(studentAdapter);

        // The menu has a single entry. removeDialog is assigned just below, and the lambda reads
        // the field only when tapped, so it is set by then.
        popupMenu = AppHelper.createMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu, Arrays.asList("移出班级"), v -> {
            popupMenu.dismiss();
            removeDialog.show();
        });
        removeDialog = new ConfirmDialog(activity, new ClassDetailUserActionListener(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_person_remove_msg));
        exitDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                requestExitClass();
            }

            // Cancelling sends nothing.
            @Override
            public void onCancel() {
            }
        }, getString(R.string.dialog_prompt_title), getString(R.string.dialog_person_exist_class_msg));
    }

    @Override
    public void initData() {
        // Needs teacherClass, which initListener sets.
        loadClassUsers();
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
        // Any UrlListHolder event reloads the members, whatever screen names it carries.
        loadClassUsers();
    }

    /**
     * Takes a new name or free status made on the settings screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassChangeEvent(ClassChangeEvent event) {
        // Acts only when the event's name list contains this class's simple name; events meant for
        // other screens are ignored.
        if (DateUtils.containsString(event.getNames(), ClassDetailActivity.class.getSimpleName())) {
            teacherClass.setName(event.getName());
            teacherClass.setFree(event.getFree());
            tvTitle.setText(event.getName());
        }
    }

    @OnClick({R.id.llBack, R.id.ivMore})
    public void onViewClicked(View view) {
        // A tap that isFastClick flags is ignored, so settings or the exit dialog do not open
        // twice.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivMore:
                if (isCreator) {
                    // The settings screen transfers the class to one of these teachers.
                    ClassManagerSettingActivity.start(activity, ApiClient.getGson().toJson(teacherClass), ApiClient.getGson().toJson(teachers));
                } else {
                    exitDialog.show();
                }
                break;
        }
    }

    /**
     * 加载班级人员
     */
    public final void loadClassUsers() {
        // The reply is handled by ClassDetailListCallback, which is given this screen and its
        // activity.
        ApiClient.getInstance().fetchClassMembers(teacherClass.getId(), new ClassDetailListCallback(this, activity, false));
    }

    /**
     * Users with joinStatus 0 are pending applications; everyone else is a member. Students are
     * sorted by first letter and get a header row per letter.
     */
    public final void showClassUsers(ClassUsersDTO classUsers) {
        List<ClassUser> applies = new ArrayList<>();
        List<ClassUser> students = new ArrayList<>();
        // teachers is cleared on every load so the settings screen is handed the last loaded
        // members; applies and students are rebuilt as locals.
        teachers.clear();
        // A null reply, or null teacher and student lists, leaves an empty screen with no
        // applications, no teachers and the no-student view.
        if (classUsers != null) {
            if (classUsers.getTeachers() != null) {
                for (ClassUser teacher : classUsers.getTeachers()) {
                    // Teacher and student applications share one list, teachers first, each in
                    // reply order.
                    if (teacher.getJoinStatus() == 0) {
                        applies.add(teacher);
                    } else {
                        teachers.add(teacher);
                    }
                }
            }
            if (classUsers.getStudents() != null) {
                for (ClassUser student : classUsers.getStudents()) {
                    if (student.getJoinStatus() == 0) {
                        applies.add(student);
                    } else {
                        students.add(student);
                    }
                }
            }
        }

        // Sorting must keep each first letter together: a header row is added only at a letter's
        // first student, so a later student with the same letter would be listed under whichever
        // header precedes it.
        Collections.sort(students, new ClassUserNameComparator(this));
        studentRows.clear();
        Map<String, List<ClassStudentVo>> sectionMap = new LinkedHashMap<>();
        for (ClassUser student : students) {
            // The class nickname is used when set; an empty or null nickname falls back to
            // getUserName.
            String name = TextUtils.isEmpty(student.getClassNickName()) ? student.getUserName() : student.getClassNickName();
            // Upper-cased so that 'a' and 'A' share one section.
            String letter = PinyinUtil.getFirstLetter(name).toUpperCase();
            List<ClassStudentVo> section = sectionMap.get(letter);
            if (section == null) {
                section = new ArrayList<>();
                sectionMap.put(letter, section);
                // The header goes in just before the letter's first student, and LinkedHashMap
                // keeps letters in insertion order, matching the row order.
                studentRows.add(new ClassStudentVo(true, letter));
            }
            ClassStudentVo row = new ClassStudentVo(student);
            section.add(row);
            studentRows.add(row);
        }

        llEmpty.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        // Applications show only to the creator, even when others receive some.
        llApply.setVisibility(isCreator && applies.size() > 0 ? View.VISIBLE : View.GONE);
        applyAdapter.setNewData(applies);
        // The adapter gets a copy, so clearing teachers on the next load does not empty the shown
        // list before the new data is set.
        teacherAdapter.setNewData(new ArrayList<>(teachers));
        studentAdapter.setSectionMap(sectionMap);
        studentAdapter.setNewData(studentRows);
        // Counts joined students only; pending student applications do not count.
        llNoStudent.setVisibility(students.size() == 0 ? View.VISIBLE : View.GONE);
        rvStudent.setVisibility(students.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 移除班级老师
     */
    public final void requestRemoveUser(Long userId) {
        // Its reply goes to ClassDetailSaveCallback, the same callback used for application
        // decisions.
        ApiClient.getInstance().removeClassUser(teacherClass.getId(), userId, new ClassDetailSaveCallback(this, activity, false));
    }

    /**
     * 审核申请：1 同意，2 拒绝
     */
    public final void requestUpdateUserStatus(Long userId, Byte status) {
        RequestTeacherClassUsersOptional optional = new RequestTeacherClassUsersOptional();
        optional.setUserId(userId);
        optional.setStatus(status);
        ApiClient.getInstance().updateClassUsersApplication(teacherClass.getId(), optional, new ClassDetailSaveCallback(this, activity, false));
    }

    /**
     * 退出班级
     */
    public final void requestExitClass() {
        RequestClassId requestClassId = new RequestClassId();
        requestClassId.setId(teacherClass.getId());
        // Leaving sends only the class id through deleteJoinApply; its reply goes to
        // ClassDetailLoadCallback.
        ApiClient.getInstance().deleteJoinApply(requestClassId, new ClassDetailLoadCallback(this, activity, false));
    }

    public final void onUsersChanged(String message) {
        ToastHelper.showSuccess(activity, message);
        // Reloads from the server rather than editing the lists locally, so sections and counts
        // are rebuilt.
        loadClassUsers();
    }

    public final void onClassExited(String message) {
        ToastHelper.showSuccess(activity, message);
        // Names the home, class-manager and mine screens so they can refresh before this screen
        // closes.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(HomeFragment.class.getSimpleName(), ClassManagerFragment.class.getSimpleName(), MineFragment.class.getSimpleName())));
        finish();
    }
}
