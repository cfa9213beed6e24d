/*
 * Shows one student of a class together with the guardians bound to that student, and lets the
 * class creator rename the student within the class or remove the student from it. initData
 * decodes the class and the student from JSON intent extras, shows or hides the creator-only
 * controls, fills the header and starts the guardian request. Network replies, dialog
 * confirmations and view clicks are handled by listener objects from classmanager.listener, which
 * reach back into the screen through the static forwarding methods below. showToastAndFinish posts
 * an event naming ClassDetailActivity and closes the screen.
 */
package com.teltator.teacher.class_manger;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.basemodule.dto.GuardianBindStudentVo;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import classmanager.listener.GuardianBindStudentAdapter;
import classmanager.listener.ClassFamilyConfirmListener;
import classmanager.listener.NickNameSubmitListener;
import classmanager.listener.ClassFamilyLoadCallback;
import classmanager.listener.ClassFamilyNickNameCallback;
import app.dialog.ConfirmDialog;
import app.dialog.RenameDialog;
import app.core.AppConfig;
import classmanager.listener.ClassFamilyListCallback;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.GuardianApi;
import app.event.UrlListHolder;
import app.util.DateUtils;
import app.util.ToastHelper;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassManagerFamilyActivity extends BaseActivity {
    @BindView(R.id.ivAvatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.tvStudentName)
    public TextView tvStudentName;
    @BindView(R.id.tvStudentInfo)
    public TextView tvStudentInfo;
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
    @BindView(R.id.tvEditNick)
    public TextView tvEditNick;
    @BindView(R.id.llClassDelete)
    public LinearLayout llClassDelete;
    @BindView(R.id.tvStudentAccount)
    public TextView tvStudentAccount;

    /**
     * Holds the guardian rows; created once in initViews and refilled by showGuardianList with
     * each list delivered to it.
     */
    public GuardianBindStudentAdapter adapter;

    /**
     * Copied from classUser in initData; it is the student id sent with the guardian and removal
     * requests.
     */
    public Long userId;
    public ClassUser classUser;
    public TeacherClassDTO teacherClass;
    /**
     * Created anew on every edit-nickname tap; updateClassNickName dismisses it, if still showing,
     * before sending the request.
     */
    public RenameDialog nickDialog;
    /**
     * Built once in initViews and shown again on every delete tap.
     */
    public ConfirmDialog deleteDialog;

    /**
     * 开启
     */
    public static void start(Activity activity, String user, String teacherUser) {
        // user is stored under teacher_class and teacherUser under teacher_user, and initData
        // decodes the first as a TeacherClassDTO and the second as a ClassUser, so callers pass
        // the class JSON first and the student JSON second.
        Intent intent = new Intent(activity, ClassManagerFamilyActivity.class);
        intent.putExtra("teacher_class", user);
        intent.putExtra("teacher_user", teacherUser);
        activity.startActivity(intent);
    }

    // Accessors for the listeners and callbacks in classmanager.listener.
    public static Activity getToastActivity(ClassManagerFamilyActivity a) { return a.activity; }
    /**
     * All seven getters return the same activity field, so a listener gets the same object
     * whichever one it calls.
     */
    public static Activity getCallbackActivity(ClassManagerFamilyActivity a) { return a.activity; }
    public static Activity getRequestActivity(ClassManagerFamilyActivity a) { return a.activity; }
    public static Activity getApiActivity(ClassManagerFamilyActivity a) { return a.activity; }
    public static Activity getListenerActivity(ClassManagerFamilyActivity a) { return a.activity; }
    public static Activity getContextActivity(ClassManagerFamilyActivity a) { return a.activity; }
    public static Activity getDialogActivity(ClassManagerFamilyActivity a) { return a.activity; }
    /**
     * These forwarders let the listener classes run the screen's list display, success-and-close,
     * removal and nickname update.
     */
    public static void showGuardians(ClassManagerFamilyActivity a, String msg, List<GuardianBindStudentVo> list) { a.showGuardianList(msg, list); }
    public static void showToastAndFinish(ClassManagerFamilyActivity a, String msg) { a.showToastAndFinish(msg); }
    public static void removeStudent(ClassManagerFamilyActivity a) { a.removeStudentFromClass(); }
    public static void updateClassNickName(ClassManagerFamilyActivity a, ClassUser student, String nick) { a.updateClassNickName(student, nick); }

    /**
     * Left empty, so a UrlListHolder event delivered here changes nothing on this screen.
     */
    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_manager_family;
    }

    @Override
    public void initData() {
        String teacherClassStr = getIntent().getStringExtra("teacher_class");
        // Decoded with the shared Gson from ApiClient; teacherClass supplies the class id for
        // every request on this screen.
        teacherClass = ApiClient.getGson().fromJson(teacherClassStr, TeacherClassDTO.class);

        String studentStr = getIntent().getStringExtra("teacher_user");
        // classUser must decode to a non-null object, since its user id is read on the next line.
        classUser = ApiClient.getGson().fromJson(studentStr, ClassUser.class);
        userId = classUser.getUserId();

        // The creator id and the signed-in user's id are compared as primitive longs, so creator
        // 42 and user 42 show both controls; with no signed-in user the check is false and both
        // controls stay hidden.
        boolean isCreator = AppConfig.currentUser != null && teacherClass.getCreatorId().longValue() == AppConfig.currentUser.getId().longValue();
        tvEditNick.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        llClassDelete.setVisibility(isCreator ? View.VISIBLE : View.GONE);

        // The header uses only the intent data; the guardian list is filled later, when the
        // request below completes.
        refreshStudentInfo();
        loadGuardians();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuardianBindStudentAdapter();
        recyclerView.setAdapter(adapter);

        // The confirm prompt text asks whether to remove this student.
        deleteDialog = new ConfirmDialog(activity, new ClassFamilyConfirmListener(ClassManagerFamilyActivity.this), getString(R.string.dialog_prompt_title), "确定要移除该学生吗？");
    }

    /**
     * 加载学生绑定的家长
     */
    public void loadGuardians() {
        // enqueue sends the request without blocking; the reply is handled by
        // ClassFamilyListCallback, which is given this activity.
        ServiceApiClient.getInstance().create2(GuardianApi.class).fetchBoundGuardians(teacherClass.getId(), userId).enqueue(new ClassFamilyListCallback(ClassManagerFamilyActivity.this, ClassManagerFamilyActivity.this,false));
    }

    public void showGuardianList(String msg, List<GuardianBindStudentVo> list) {
        // Leaves the empty state and shows the data container before the adapter's rows are
        // replaced with list.
        llEmpty.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        adapter.setNewData(list);
    }

    public void removeStudentFromClass() {
        Long classId = teacherClass.getId();
        // The class id and the cached userId identify which membership to remove; the reply goes
        // to ClassFamilyLoadCallback.
        ApiClient.getInstance().removeClassUser(classId, userId, new ClassFamilyLoadCallback(ClassManagerFamilyActivity.this, activity, false));
    }

    public void showToastAndFinish(String msg) {
        // The success toast shows first, then an event naming ClassDetailActivity by its simple
        // name is posted, and only then does the screen close.
        ToastHelper.showSuccess(activity, msg);
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(ClassDetailActivity.class.getSimpleName())));
        finish();
    }

    public void updateClassNickName(ClassUser student, String nick) {
        // The dialog closes before the server replies; the new nickname travels with
        // ClassFamilyNickNameCallback alongside the request.
        if (nickDialog != null && nickDialog.isShowing()) {
            nickDialog.dismiss();
        }
        ApiClient.getInstance().updateStudentNickName(teacherClass.getId(), student.getUserId(), nick, new ClassFamilyNickNameCallback(ClassManagerFamilyActivity.this, activity, false,nick));
    }

    public void refreshStudentInfo() {
        // Does nothing when classUser is null.
        if (classUser != null) {
            // The class nickname wins when present: with nickname "" and real name "Ann" the title
            // shows "Ann".
            if (!TextUtils.isEmpty(classUser.getClassNickName())) {
                tvStudentName.setText(classUser.getClassNickName());
            } else {
                tvStudentName.setText(classUser.getUserRealName());
            }
            tvStudentInfo.setText("姓名：" + classUser.getUserRealName());
            // nullToEmpty keeps a missing account from printing as the word null after the label.
            tvStudentAccount.setText("账号：" + DateUtils.nullToEmpty(classUser.getAccount()));
            // An empty avatar path falls back to the bundled default image instead of a network
            // load.
            if (TextUtils.isEmpty(classUser.getAvatarUrl())) {
                ivAvatar.setImageResource(R.mipmap.avatar_default);
            } else {
                String url = AppConfig.buildAvatarUrl(classUser.getAvatarUrl());
                // Default options are applied to this RequestManager before the load, so the
                // avatar request uses AppConfig.avatarOptions.
                RequestManager build = Glide.with(this);
                build.applyDefaultRequestOptions(AppConfig.avatarOptions);
                build.load(url).into(ivAvatar);
            }
        }
    }

    @OnClick({R.id.llBack, R.id.tvEditNick, R.id.llClassDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEditNick:
                // Prefills the dialog with the current class nickname, or an empty field when
                // there is none.
                String classNickName = "";
                if (!TextUtils.isEmpty(classUser.getClassNickName())) {
                    classNickName = classUser.getClassNickName();
                }
                nickDialog = new RenameDialog(this, "修改昵称", classNickName, "请输入要修改的昵称", true, 20, new NickNameSubmitListener(ClassManagerFamilyActivity.this));
                nickDialog.show();
                break;
            case R.id.llClassDelete:
                // Opens the confirm dialog built in initViews; removal is not sent from here.
                deleteDialog.show();
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

}
