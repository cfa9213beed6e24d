/*
 * The activity shows the members of one class in two tabs, students and teachers, and lets the
 * user act on the class and its members. The class arrives as JSON under the "teacher_class" extra
 * and is parsed in initListener; initMoreMenu and loadClassUsers read teacherClass, so they need
 * that parse to have happened first. Requests go through ApiClient, and each request is given a
 * callback object from classmanager.listener that is built with this activity. refreshUsers stores
 * the fetched ClassUsersDTO, sorts members by join status into four lists, fills both adapters and
 * shows the panel for the selected tab. The static get/set/invoke methods let outside objects
 * reach these fields and actions.
 */
package com.teltator.teacher.class_manger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.basemodule.dto.ClassUsersDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.request.RequestClassId;
import com.teltator.teacher.basemodule.request.RequestTeacherClassUsersOptional;
import com.google.android.material.tabs.TabLayout;

import app.core.AppConfig;
import app.adapter.ClassMemberAdapter;
import classmanager.listener.PersonExitCallback;
import classmanager.listener.PersonFabClickListener;
import classmanager.listener.PersonItemClickListener;
import classmanager.listener.PersonListCallback;
import classmanager.listener.PersonManagerCallback;
import classmanager.listener.PersonManagerDeleteCallback;
import classmanager.listener.PersonManagerLoadCallback;
import classmanager.listener.PersonManagerSaveCallback;
import classmanager.listener.PersonMenuClickListener;
import classmanager.listener.PersonTabSelectedListener;
import app.dialog.ConfirmDialog;
import app.dialog.RenameDialog;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.ToastHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The public fields below are filled by PersonManagerActivity_ViewBinding, except popMenu, the
 * adapters, the member lists and the class data, which this class sets itself.
 */
@RuntimeTypeMarker
public class PersonManagerActivity extends BaseActivity{

    // 返回
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    // 标题
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    // 更多
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    // 无数据显示
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    // 人员分组选择
    @BindView(R.id.tlModeMenu)
    public TabLayout tlModeMenu;
    // 有数据显示
    @BindView(R.id.llData)
    public LinearLayout llData;
    // 学生无数据显示
    @BindView(R.id.llNoStudent)
    public LinearLayout llNoStudent;
    // 学生显示布局
    @BindView(R.id.flStudent)
    public FrameLayout flStudent;
    // 学生列表
    @BindView(R.id.rvStudent)
    public RecyclerView rvStudent;
    // 老师无数据显示
    @BindView(R.id.llNoTeacher)
    public LinearLayout llNoTeacher;
    // 老师显示布局
    @BindView(R.id.flTeacher)
    public FrameLayout flTeacher;
    // 老师列表
    @BindView(R.id.rvTeacher)
    public RecyclerView rvTeacher;

    // 记录选择的班级
    public TeacherClassDTO teacherClass;
    // 更多弹出菜单
    public EasyPopup popMenu;

    // 学生适配器
    public ClassMemberAdapter studentAdapter;
    // 老师适配器
    public ClassMemberAdapter teacherAdapter;

    // 加入状态为0的学生
    public List<ClassUser> joinedStudents = new ArrayList<>();
    // 加入状态非0的学生
    public List<ClassUser> unjoinedStudents = new ArrayList<>();
    // 加入状态为0的老师
    public List<ClassUser> joinedTeachers = new ArrayList<>();
    // 加入状态非0的老师
    public List<ClassUser> unjoinedTeachers = new ArrayList<>();

    // 记录是否是创建者
    public boolean isCreator = false;

    // 记录班级人员信息
    public ClassUsersDTO classUsers;

    /**
     * Set from outside through setLoadingDialog; transferUser dismisses it if it is still showing
     * before sending its request.
     */
    public RenameDialog loadingDialog;

    /**
     * Only read and written here through getMoreDialog and setMoreDialog.
     */
    public ConfirmDialog moreDialog;

    /**
     * The extra key must match the one initListener reads, and the JSON must parse into a
     * TeacherClassDTO.
     */
    public static void start(Activity activity, String teacherClassJson) {
        Intent intent = new Intent(activity, PersonManagerActivity.class);
        intent.putExtra("teacher_class", teacherClassJson);
        activity.startActivity(intent);
    }

    // Accessors for the listeners and callbacks in classmanager.listener.
    public static EasyPopup getPopMenu(PersonManagerActivity a) { return a.popMenu; }
    /**
     * These getters and the setters below return or replace the fields directly, so callers share
     * the live objects, including the unjoinedTeachers list that refreshUsers clears and refills.
     */
    public static TeacherClassDTO getTeacherClass(PersonManagerActivity a) { return a.teacherClass; }
    public static List<ClassUser> getUnjoinedTeachers(PersonManagerActivity a) { return a.unjoinedTeachers; }
    public static RenameDialog getLoadingDialog(PersonManagerActivity a) { return a.loadingDialog; }
    public static void setLoadingDialog(PersonManagerActivity a, RenameDialog dialog) { a.loadingDialog = dialog; }
    public static ConfirmDialog getMoreDialog(PersonManagerActivity a) { return a.moreDialog; }
    public static void setMoreDialog(PersonManagerActivity a, ConfirmDialog dialog) { a.moreDialog = dialog; }
    /**
     * Every getter from here to getCancelDialogActivity returns the same inherited activity field;
     * the names differ but the value does not.
     */
    public static Activity getHostActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getExitSuccessActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getExitResultActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getManagerResultActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getManagerToastActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getUpdateResultActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getUpdateErrorActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getQuitResultActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getQuitErrorActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getDisbandResultActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getDisbandErrorActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getListResultActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getListToastActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getGuardiansActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getItemDialogActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getMenuDialogActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getTransferActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getTransferToastActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getQuitDialogActivity(PersonManagerActivity a) { return a.activity; }
    public static Activity getCancelDialogActivity(PersonManagerActivity a) { return a.activity; }
    /**
     * Each invoke method forwards to one instance method; some targets have other names, such as
     * invokeShowStudentTab to showStudentList and invokeOnUpdateSuccess to showMessageAndReload.
     */
    public static void invokeLoadClassUsers(PersonManagerActivity a) { a.loadClassUsers(); }
    public static void invokeRefreshUsers(PersonManagerActivity a, String message, ClassUsersDTO users) { a.refreshUsers(message, users); }
    public static void invokeShowStudentTab(PersonManagerActivity a) { a.showStudentList(); }
    public static void invokeShowTeacherTab(PersonManagerActivity a) { a.showTeacherList(); }
    public static void invokeDisbandClicked(PersonManagerActivity a) { a.disbandClass(); }
    public static void invokeDeleteClass(PersonManagerActivity a) { a.deleteClass(); }
    public static void invokeRemoveUser(PersonManagerActivity a, Long userId) { a.requestRemoveUser(userId); }
    public static void invokeUpdateUserStatus(PersonManagerActivity a, Long userId, Byte state) { a.updateUserStatus(userId, state); }
    public static void invokeTransferUser(PersonManagerActivity a, ClassUser user, String name) { a.transferUser(user, name); }
    public static void invokeOnDisbandSuccess(PersonManagerActivity a, String message) { a.onDisbandSuccess(message); }
    public static void invokeOnRemoveUserSuccess(PersonManagerActivity a, String message) { a.onRemoveUserSuccess(message); }
    public static void invokeOnUpdateSuccess(PersonManagerActivity a, String message) { a.showMessageAndReload(message); }
    public static void invokeQuitClass(PersonManagerActivity a, String message) { a.quitClass(message); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏颜色
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    /**
     * The popup menu is built before the first load is started; both depend on teacherClass being
     * set.
     */
    @Override
    public void initData() {

        // 初始化更多弹窗菜单
        initMoreMenu();

        // 加载班级人员信息
        loadClassUsers();
    }

    @Override
    public void initListener() {
        // 获取当前要管理的班级
        String teacherClassJson = getIntent().getStringExtra("teacher_class");
        // isCreator is taken once here and handed to both adapters, so it does not change if the
        // class data is reloaded.
        teacherClass = ApiClient.getGson().fromJson(teacherClassJson, TeacherClassDTO.class);
        isCreator = teacherClass.getCreatorStatus();

        tvTitle.setText(teacherClass.getName());

        // 初始化人员类型分组类型
        TabLayout.Tab tabStudent = tlModeMenu.newTab();
        tabStudent.setText("学生");
        // Tab tags 0 and 1 are added in this order, so position 0 is students; refreshUsers relies
        // on that position to pick which panel to show.
        tabStudent.setTag(Integer.valueOf(0));
        tlModeMenu.addTab(tabStudent);

        TabLayout.Tab tabTeacher = tlModeMenu.newTab();
        tabTeacher.setText("老师");
        tabTeacher.setTag(Integer.valueOf(1));
        tlModeMenu.addTab(tabTeacher);

        // 初始化列表
        rvStudent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The second argument is 0 for students and 1 for teachers, the same values as the tab
        // tags.
        studentAdapter = new ClassMemberAdapter(this, 0, isCreator);
        rvStudent.setAdapter(studentAdapter);

        rvTeacher.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // After this, tab selection goes to PersonTabSelectedListener, student item clicks to
        // PersonItemClickListener and teacher item clicks to PersonMenuClickListener.
        teacherAdapter = new ClassMemberAdapter(this, 1, isCreator);
        rvTeacher.setAdapter(teacherAdapter);

        // 初始化tab点击事件
        tlModeMenu.addOnTabSelectedListener(new PersonTabSelectedListener(this));

        // 初始化学生列表各种点击事件
        studentAdapter.setOnMemberClickListener(new PersonItemClickListener(this));

        // 初始化老师列表各种点击事件
        teacherAdapter.setOnMemberClickListener(new PersonMenuClickListener(this));

    }

    @Override
    public void initViews() {
        // The empty view stays up until showStudentList or showTeacherList runs with non-null
        // classUsers.
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {

    }

    @OnClick({R.id.ivMore, R.id.llBack})
    public void onViewClicked(View view) {
        // Taps that AppConfig.isFastClick reports as too quick are dropped before either button is
        // handled.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                this.finish();
                break;
            // The popup was built in initMoreMenu, so it exists only after initData has run.
            case R.id.ivMore:
                // 显示Pop弹窗
                popMenu.showAtAnchorView(ivMore, 2, 1, ivMore.getWidth(), 0);
                break;
        }
    }

    /**
     * 解散班级
     */
    public final void disbandClass() {
        // disbandClass and deleteClass differ only in the request they send; both take the id from
        // teacherClass.
        requestDisband(teacherClass.getId());
    }

    /**
     * 删除班级
     */
    public final void deleteClass() {
        requestDeleteClass(teacherClass.getId());
    }

    /**
     * 加载班级人员信息
     */
    public final void loadClassUsers() {
        // The response goes to PersonListCallback; the displayed lists change only when
        // refreshUsers is called.
        Long classId = teacherClass.getId();
        ApiClient.getInstance().fetchClassMembers(classId, new PersonListCallback(this, activity, false));
    }

    /**
     * 初始化弹出菜单
     */
    public final void initMoreMenu() {
        // 创建者菜单内容
        List titles = Arrays.asList(R.string.person_manager_menu_more_transfer_title, R.string.person_manager_menu_more_cancel_title);
        // Titles and icons are paired by index, so both lists must keep the same length and order;
        // the creator gets two entries.
        List icons = Arrays.asList(R.drawable.pop_menu_icon_transfer_class_selector, R.drawable.pop_menu_icon_cancel_class_selector);

        // 非创建者只有退出
        if (!teacherClass.getCreatorStatus()) {
            // A non-creator gets one entry each for title and icon, replacing both creator lists.
            titles = Arrays.asList(R.string.person_manager_menu_more_exit_title);
            icons = Arrays.asList(R.drawable.pop_menu_icon_exist_class_selector);
        }

        // Menu item clicks are handled by PersonFabClickListener, which is given this activity.
        popMenu = AppHelper.createIconMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu, titles, icons,
                new PersonFabClickListener(this));
    }

    /**
     * 显示学生信息
     */
    public final void showStudentList() {
        // With classUsers null nothing changes, so the empty view stays visible; otherwise the
        // count used is the whole student list, joined and unjoined together.
        if (classUsers != null) {
            llEmpty.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            flStudent.setVisibility(View.VISIBLE);
            flTeacher.setVisibility(View.GONE);

            if (classUsers.getStudents() != null && classUsers.getStudents().size() > 0) {
                llNoStudent.setVisibility(View.GONE);
                rvStudent.setVisibility(View.VISIBLE);
            } else {
                // Example: a non-null but empty student list shows llNoStudent and hides
                // rvStudent.
                llNoStudent.setVisibility(View.VISIBLE);
                rvStudent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示教师信息
     */
    public final void showTeacherList() {
        // Same rules as showStudentList, applied to the teacher list and panels.
        if (classUsers != null) {
            llEmpty.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            flTeacher.setVisibility(View.VISIBLE);
            flStudent.setVisibility(View.GONE);

            if (classUsers.getTeachers() != null && classUsers.getTeachers().size() > 0) {
                llNoTeacher.setVisibility(View.GONE);
                rvTeacher.setVisibility(View.VISIBLE);
            } else {
                llNoTeacher.setVisibility(View.VISIBLE);
                rvTeacher.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 转让班级给指定用户
     */
    public final void transferUser(ClassUser user, String sourceName) {
        // The dialog is closed before the request is sent, so it is not left open while the
        // request is pending.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        Long classId = teacherClass.getId();
        // Sends the class id, the chosen user's id and sourceName; the result goes to
        // PersonExitCallback.
        ApiClient.getInstance().updateStudentNickName(classId, user.getUserId(), sourceName,
                new PersonExitCallback(this, activity, false));
    }

    /**
     * 删除班级请求
     */
    public final void requestDeleteClass(Long classId) {
        // The result of the delete request is handled by PersonManagerDeleteCallback.
        ApiClient.getInstance().deleteClass(classId, new PersonManagerDeleteCallback(this, activity, false));
    }

    /**
     * 班级解散
     */
    public final void requestDisband(Long classId) {
        // 构造请求dto -> id
        RequestClassId requestClassId = new RequestClassId();
        // The disband request carries only the class id in a RequestClassId; its result goes to
        // PersonManagerCallback.
        requestClassId.setId(classId);
        ApiClient.getInstance().deleteJoinApply(requestClassId, new PersonManagerCallback(this,activity, false));
    }

    // 解散成功操作
    public final void onDisbandSuccess(String message) {
        // 成功提示
        ToastHelper.showSuccess(activity, message);

        // 发送更新班级消息
        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(ClassManagerActivity.class.getSimpleName())));

        // 关闭当前页面
        this.finish();
    }

    /**
     * 移除班级用户
     * */
    public final void requestRemoveUser(Long userId) {
        // 异步请求移除用户
        Long classId = teacherClass.getId();
        // The result of the removal is handled by PersonManagerSaveCallback.
        ApiClient.getInstance().removeClassUser(classId, userId, new PersonManagerSaveCallback(this, activity, false));
    }

    /**
     * 更新班级用户状态
     * @param operator 用户id
     * @param state 状态
     */
    public final void updateUserStatus(Long operator, Byte state) {
        // The user id and the new status byte travel in the request body, and the class id travels
        // as its own argument; PersonManagerLoadCallback handles the result.
        Long classId = teacherClass.getId();
        RequestTeacherClassUsersOptional optional = new RequestTeacherClassUsersOptional();
        optional.setUserId(operator);
        optional.setStatus(state);
        // 异步更新用户状态
        ApiClient.getInstance().updateClassUsersApplication(classId, optional, new PersonManagerLoadCallback(this, activity, false));
    }

    /**
     * 移除用户成功后回调
     * @param message 提示信息
     */
    public final void onRemoveUserSuccess(String message) {
        // 成功提示
        ToastHelper.showSuccess(activity, message);

        // 发送更新班级人员数据消息
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringListHolder(Arrays.asList(PersonManagerActivity.class.getSimpleName())));

        // 发送更新班级消息
        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(ClassManagerActivity.class.getSimpleName())));
    }

    /**
     * 提示信息并重新加载班级人员
     */
    public final void showMessageAndReload(String message) {
        // 成功提示
        ToastHelper.showSuccess(activity, message);

        // 重新加载班级受众
        loadClassUsers();
    }

    /**
     * 提示信息并重新加载班级人员
     */
    public final void quitClass(String message) {
        // 成功提示
        ToastHelper.showSuccess(activity, message);

        // 重新加载班级受众
        loadClassUsers();
    }

    /**
     * 重新加载班级受众数据
     */
    public final void refreshUsers(String message, ClassUsersDTO classUsers) {
        // 记录班级人员信息
        this.classUsers = classUsers;

        // 清空已经加入的和未加入的用户
        this.joinedStudents.clear();
        // All four lists are cleared before refilling so that repeated refreshes do not pile up
        // entries; a null classUsers leaves them and both adapters empty.
        this.unjoinedStudents.clear();
        this.joinedTeachers.clear();
        this.unjoinedTeachers.clear();

        if (this.classUsers != null) {
            // 将学生分类加入两个List
            List<ClassUser> students = this.classUsers.getStudents();
            if (students != null && students.size() > 0) {
                for (ClassUser student : students) {
                    // A join status of 0 goes to the joined list and any other value to the
                    // unjoined list, keeping server order within each. Example: students with
                    // statuses 1, 0, 2, 0 give joined [2nd, 4th] and unjoined [1st, 3rd].
                    if (student.getJoinStatus()==0) {
                        this.joinedStudents.add(student);
                    } else {
                        this.unjoinedStudents.add(student);
                    }
                }
            }

            // 将老师分类加入两个List
            List<ClassUser> teachers = this.classUsers.getTeachers();
            if (teachers != null && teachers.size() > 0) {
                for (ClassUser teacher : teachers) {
                    if (teacher.getJoinStatus()==0) {
                        this.joinedTeachers.add(teacher);
                    } else {
                        this.unjoinedTeachers.add(teacher);
                    }
                }
            }
        }

        // 将学生数据放入列表
        studentAdapter.clearMembers();
        // Joined members are added before unjoined ones, so the example above displays as 2nd,
        // 4th, 1st, 3rd.
        studentAdapter.addMembers(this.joinedStudents);
        studentAdapter.addMembers(this.unjoinedStudents);
        // The adapter was cleared and refilled in bulk, so the whole list is redrawn at once.
        studentAdapter.notifyDataSetChanged();

        // 将老师数据放入列表
        teacherAdapter.clearMembers();
        teacherAdapter.addMembers(this.joinedTeachers);
        teacherAdapter.addMembers(this.unjoinedTeachers);
        teacherAdapter.notifyDataSetChanged();

        // 显示当前选择的班级人员列表
        if (tlModeMenu.getSelectedTabPosition() == 0) {
            showStudentList();
        } else {
            showTeacherList();
        }

    }

}
