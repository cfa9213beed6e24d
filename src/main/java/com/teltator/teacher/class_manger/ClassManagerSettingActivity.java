/*
 * Lets a class be renamed, have its review-free status switched, be handed over to another
 * teacher, or be deleted. initData decodes the class and a list of class members from JSON intent
 * extras and paints the name, code and switch. Each action sends its request through ApiClient
 * with a callback from classmanager.listener, and those callbacks come back through the static
 * forwarders below to update local state, post EventBus events naming other screens by simple
 * name, and close the screen. Taps are ignored while AppConfig.isFastClick reports true.
 */
package com.teltator.teacher.class_manger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.TransferClassActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.request.RequestTeacherClassFreeStatusSet;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.home.ClassManagerFragment;
import com.teltator.teacher.home.HomeFragment;
import com.github.iielse.switchbutton.SwitchView;

import classmanager.listener.ClassSettingCallback;
import classmanager.listener.ClassUserListType;
import classmanager.listener.ClassRenameCallback;
import classmanager.listener.ClassSettingConfirmListener;
import classmanager.listener.ClassSettingSwitchListener;
import classmanager.listener.ClassLeaveCallback;
import classmanager.listener.ClassNameInputCallback;
import app.dialog.ConfirmDialog;
import app.dialog.RenameDialog;
import app.event.ClassChangeEvent;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.event.RuntimeTypeMarker;
import app.http.ApiClient;
import app.util.ToastHelper;
import app.core.AppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RuntimeTypeMarker
public class ClassManagerSettingActivity extends BaseActivity {
    @BindView(R.id.tvClassName)
    public TextView tvClassName;
    @BindView(R.id.tvClassCode)
    public TextView tvClassCode;
    @BindView(R.id.svPermission)
    public SwitchView svPermission;

    /**
     * Decoded in initData and updated in place by updateFreeStatus, so the events it posts carry
     * the new value.
     */
    public TeacherClassDTO teacherClass;
    /**
     * Starts empty but is replaced by the list decoded from the teacher_user extra; transferClass
     * checks its size.
     */
    public List<ClassUser> students = new ArrayList<>();
    public RenameDialog nameDialog;
    public ConfirmDialog deleteDialog;

    /**
     * 开启
     */
    public static void start(Activity activity, String teacherClass, String teacherUser) {
        // Here teacher_user holds a JSON array of ClassUser, decoded as a list in initData.
        Intent intent = new Intent(activity, ClassManagerSettingActivity.class);
        intent.putExtra("teacher_class", teacherClass);
        intent.putExtra("teacher_user", teacherUser);
        activity.startActivity(intent);
    }

    // Accessors for the listeners and callbacks in classmanager.listener.
    public static TeacherClassDTO getTeacherClass(ClassManagerSettingActivity a) { return a.teacherClass; }
    /**
     * These getters all return the same activity field.
     */
    public static Activity getApiActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static Activity getContextActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static Activity getListenerActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static Activity getDialogActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static Activity getToastActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static Activity getCallbackActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static Activity getRequestActivity(ClassManagerSettingActivity a) { return a.activity; }
    public static void showToastAndFinish(ClassManagerSettingActivity a, String msg) { a.showToastAndFinish(msg); }
    public static void updateFreeStatus(ClassManagerSettingActivity a, Byte free) { a.updateFreeStatus(free); }
    public static void updateClassName(ClassManagerSettingActivity a, String name) { a.updateClassName(name); }
    public static void deleteClass(ClassManagerSettingActivity a) { a.deleteClass(); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_manager_setting;
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @Override
    public void initData() {
        String teacherClassStr = getIntent().getStringExtra("teacher_class");
        String teacherUserStr = getIntent().getStringExtra("teacher_user");
        teacherClass = ApiClient.getGson().fromJson(teacherClassStr, TeacherClassDTO.class);
        // ClassUserListType supplies the generic list type Gson needs to build a List of ClassUser
        // rather than raw maps.
        students = ApiClient.getGson().fromJson(teacherUserStr, new ClassUserListType(ClassManagerSettingActivity.this).getType());
        refreshView();
    }

    @Override
    public void initListener() {
        // The switch listener is attached here, apart from the initial state set by refreshView.
        svPermission.setOnStateChangedListener(new ClassSettingSwitchListener(ClassManagerSettingActivity.this));
    }

    @Override
    public void initViews() {
        // Built once and shown again on every delete tap.
        deleteDialog = new ConfirmDialog(activity, new ClassSettingConfirmListener(ClassManagerSettingActivity.this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_person_cancel_class_msg));
    }

    /**
     * 设置免审状态
     */
    public void setFreeStatus(Byte free) {
        // The request carries only the class id and the new value; the same value is also handed
        // to ClassSettingCallback.
        RequestTeacherClassFreeStatusSet requestTeacherClassFreeStatusSet = new RequestTeacherClassFreeStatusSet();
        requestTeacherClassFreeStatusSet.setClassId(teacherClass.getId());
        requestTeacherClassFreeStatusSet.setFreeStatus(free);
        ApiClient.getInstance().setClassFreeStatus(requestTeacherClassFreeStatusSet, new ClassSettingCallback(ClassManagerSettingActivity.this, activity, false, free));
    }

    public void showToastAndFinish(String msg) {
        // Both events are posted before the toast and finish: UrlListHolder names the home, class
        // manager and mine fragments, and StringListHolder names ClassDetailActivity.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(HomeFragment.class.getSimpleName(), ClassManagerFragment.class.getSimpleName(), MineFragment.class.getSimpleName())));
        EventBus.getDefault().post(new StringListHolder(Arrays.asList(ClassDetailActivity.class.getSimpleName())));
        ToastHelper.showSuccess(activity, msg);
        finish();
    }

    public void updateFreeStatus(Byte free) {
        // The local copy is updated first, because the ClassChangeEvent below reads the value back
        // from it.
        teacherClass.setFree(free);

        // A UrlListHolder naming ClassManagerFragment, then a ClassChangeEvent with the new free
        // value and current name naming ClassDetailActivity.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(ClassManagerFragment.class.getSimpleName())));
        EventBus.getDefault().post(new ClassChangeEvent(teacherClass.getFree(), teacherClass.getName(), Arrays.asList(ClassDetailActivity.class.getSimpleName())));
    }

    public void deleteClass() {
        ApiClient.getInstance().deleteClass(teacherClass.getId(), new ClassLeaveCallback(ClassManagerSettingActivity.this, activity, false));
    }

    /**
     * 修改班级名称
     */
    public void updateClassName(String name) {
        // The dialog closes before the server replies; the new name travels with
        // ClassRenameCallback.
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.dismiss();
        }
        ApiClient.getInstance().renameClass(teacherClass.getId(), name, new ClassRenameCallback(ClassManagerSettingActivity.this, activity, false,name));
    }

    /**
     * 转移班级
     */
    public void transferClass() {
        // More than one member is required: with size 1 or 0 a warning shows and nothing opens;
        // with size 3 the whole list is serialised to JSON and passed with the class id to
        // TransferClassActivity.
        if (students.size() <= 1) {
            ToastHelper.showWarning(activity, "请先邀请教师加入班级");
        } else {
            Long classId = teacherClass.getId();
            String student = ApiClient.getGson().toJson(students);
            TransferClassActivity.start(activity, classId, student);
        }
    }

    public void refreshView() {
        if (teacherClass != null) {
            tvClassName.setText(teacherClass.getName());
            // String concatenation makes setText receive text, whatever type getClassCode returns.
            tvClassCode.setText(teacherClass.getClassCode() + "");
            // The switch is on unless free equals 1: free 1 shows it off, free 0 shows it on.
            svPermission.setOpened(!(teacherClass.getFree() == (byte) 1));
        }
    }

    @OnClick({R.id.llBack, R.id.llClassName, R.id.llClassTrans, R.id.llClassDelete})
    public void onViewClicked(View view) {
        // A tap that AppConfig.isFastClick flags runs no action at all, including back.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llClassName:
                // Prefilled with the current class name.
                nameDialog = new RenameDialog(this, "修改班级名称", teacherClass.getName(), "请输入班级名称，方便管理", false, new ClassNameInputCallback(ClassManagerSettingActivity.this));
                nameDialog.show();
                break;
            case R.id.llClassTrans:
                transferClass();
                break;
            case R.id.llClassDelete:
                deleteDialog.show();
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

}
