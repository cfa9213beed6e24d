/*
 * Screen for handing a class to another member; the request it sends carries the class id and the
 * receiving user id. start passes the class id and a JSON list of members. initData decodes the
 * list, drops the creator, and shows the remaining members in a TransferUserAdapter whose item
 * clicks go through TransferClassItemClickListener. The static accessors let that listener and the
 * dialog and request callbacks set selectedIndex, reach the confirm dialog, and trigger
 * requestClassTransfer and notifyClassChanged.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.basemodule.request.RequestTeacherClassTransfer;
import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.class_manger.ClassManagerSettingActivity;
import com.teltator.teacher.class_manger.PersonManagerActivity;

import app.event.RuntimeTypeMarker;
import app.callback.TransferClassDialogCallback;
import app.callback.TransferClassUserListType;
import app.callback.TransferClassItemClickListener;
import app.callback.TransferClassRequestCallback;
import app.adapter.TransferUserAdapter;
import app.core.AppConfig;
import app.dialog.ConfirmDialog;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.ToastHelper;
import app.ui.StatusBarUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class TransferClassActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public List<ClassUser> classUsers;
    public Long classId;

    public TransferUserAdapter classAdapter;

    public ConfirmDialog transferDialog;
    /**
     * Position in classUsers after the creator was removed; it stays 0 until set through
     * setSelectedIndex.
     */
    public int selectedIndex;

    // Accessors for the listeners and callbacks in app.callback.
    public static List<ClassUser> getClassUsers(TransferClassActivity a) { return a.classUsers; }
    public static ConfirmDialog getTransferDialog(TransferClassActivity a) { return a.transferDialog; }
    public static void setSelectedIndex(TransferClassActivity a, int index) { a.selectedIndex = index; }
    public static void forwardRequestTransfer(TransferClassActivity a) { a.requestClassTransfer(); }
    public static void forwardNotifyClassChanged(TransferClassActivity a, String message, Object obj) { a.notifyClassChanged(message, obj); }

    public static void start(Activity activity, Long classId, String users) {
        Intent intent = new Intent(activity, TransferClassActivity.class);
        intent.putExtra("class_id", classId);
        // The member list travels under the "teachers" key as a JSON string.
        intent.putExtra("teachers", users);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setLightStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void initData() {
        classId = getIntent().getLongExtra("class_id", 0);
        String users = getIntent().getStringExtra("teachers");
        classUsers = ApiClient.getGson().fromJson(users, new TransferClassUserListType(this).getType());

        ClassUser createClassUser = null;

        // Keeps the last member whose creator status is true; remove then deletes that element by
        // equals. For example, [A(creator), B, C] leaves [B, C], so the creator can never be
        // picked as the receiver.
        for (ClassUser userType : classUsers) {
            if (userType.getCreatorStatus()) {
                createClassUser = userType;
            }
        }

        if (createClassUser != null) {
            classUsers.remove(createClassUser);
        }

        initRecyclerView();
    }

    @Override
    public void initViews() {
        // The confirm dialog is built once and reused; its callback is where a confirmed choice
        // continues.
        transferDialog = new ConfirmDialog(activity, new TransferClassDialogCallback(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_transfer_class_msg));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    public final void requestClassTransfer() {
        RequestTeacherClassTransfer request = new RequestTeacherClassTransfer();
        // selectedIndex is read when the request is built, so it must point into the current
        // classUsers, which is the list the adapter displays.
        Long userId = classUsers.get(selectedIndex).getUserId();
        request.setClassId(classId);
        request.setReceiveUserId(userId);

        ApiClient.getInstance().transferClass(request, new TransferClassRequestCallback(this, activity, false));
    }

    public final void notifyClassChanged(String message, Object obj) {
        ToastHelper.showSuccess(activity, message);

        // The receivers are named by simple class-name strings, so renaming any of these classes
        // changes what the posted messages name.
        List<String> classNames = Arrays.asList(PersonManagerActivity.class.getSimpleName(), TransferClassActivity.class.getSimpleName(), ClassManagerSettingActivity.class.getSimpleName(), ClassDetailActivity.class.getSimpleName());

        // Two separate posts go out: a StringListHolder naming the four class screens and a
        // UrlListHolder naming ClassManagerActivity.
        UrlListHolder msg = new UrlListHolder(Arrays.asList(ClassManagerActivity.class.getSimpleName()));
        EventBus.getDefault().post(new StringListHolder(classNames));
        EventBus.getDefault().post(msg);
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the list after the creator was removed, so adapter positions and
        // selectedIndex follow the same order.
        classAdapter = new TransferUserAdapter(activity, classUsers, new TransferClassItemClickListener(this));

        recyclerView.setAdapter(classAdapter);
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        if (AppConfig.isFastClick()) {
            return;
        }

        finish();
    }
}
