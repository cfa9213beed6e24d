/*
 * An account settings screen that shows the masked mobile number, the current version and the
 * cache size. It routes row clicks to other screens, to an update check, or to one of two confirm
 * dialogs. initData fills the labels and starts a version check; its result switches between the
 * version label and the new-version label on the UI thread. The cache size is read again on every
 * resume and after a CacheClearedEvent arrives through EventBus. The dialogs are built in
 * initViews, which must run before any click that shows them.
 */
package com.teltator.teacher.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.CancelAccountActivity;
import com.teltator.teacher.activity.ChangeMobileActivity;
import com.teltator.teacher.activity.ModifyPasswordActivity;
import com.teltator.teacher.basemodule.dto.UserDTO;

import app.core.AppConfig;
import app.dialog.ConfirmDialog;
import app.event.CacheClearedEvent;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.setting.ClearCacheListener;
import app.setting.LogoutListener;
import app.ui.StatusBarUtils;
import app.util.CacheManager;
import app.util.DateUtils;
import app.util.ToastHelper;
import app.util.UpdateManager;
import app.util.WorkSelection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RuntimeTypeMarker
public class AccountSettingActivity extends BaseActivity {

    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.llCancelAccount)
    public LinearLayout llCancelAccount;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.tvMem)
    public TextView tvMem;
    @BindView(R.id.tvNew)
    public TextView tvNew;
    @BindView(R.id.tvCurrentVersion)
    public TextView tvCurrentVersion;

    /**
     * Returns the inherited activity field; getActivity below returns the same value.
     */
    public static Activity getHostActivity(AccountSettingActivity settingActivity) {
        return settingActivity.activity;
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        context.startActivity(intent);
    }

    public static Activity getActivity(AccountSettingActivity settingActivity) {
        return settingActivity.activity;
    }

    public static void logoutFrom(AccountSettingActivity settingActivity) {
        // Static entry point that runs this activity's logout.
        settingActivity.logout();
    }

    /**
     * @description 更新数据
     */
    @Override
    public void handleUpdateData(final UrlListHolder data) {
        // Any update-data notification just re-reads the mobile number; the holder itself is not
        // used.
        refreshMobile();
    }

    /**
     * Both dialogs are created in initViews and shown from onViewClicked, so they stay null until
     * initViews runs.
     */
    public ConfirmDialog exitDialog;//退出对话框
    public ConfirmDialog cleanCacheDialog;//清除缓存对话框


    /**
     * Clears the cache store first, then starts an asynchronous clear tied to this activity, then
     * clears the saved work selection. The asynchronous part may still be running after this
     * method returns.
     */
    public final void logout() {
        CacheManager.clearAllCache();
        CacheManager.getInstance().clearCacheAsync(this);
        WorkSelection.clearSavedState();
    }

    public final void refreshCacheSize() {
        // Asks CacheManager for a ready-made size text for this context and shows it as is.
        String cacheTxt = CacheManager.getInstance().getCacheSizeText(this);
        tvMem.setText(cacheTxt);
    }

    public final void refreshMobile() {
        UserDTO user = AppConfig.currentUser;
        // With no current user the label keeps its existing text.
        if (user == null) {
            return;
        }
        // Shows the mobile number passed through DateUtils.maskPhone rather than the raw value.
        tvMobile.setText(DateUtils.maskPhone(user.getMobile()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initData() {
        String versionName = AppConfig.getVersionName(this);
        tvCurrentVersion.setText(versionName);
        // Starts from the no-update state, so the current version shows until the check reports
        // otherwise.
        showNewVersion(false);
        observeVersion();
        refreshMobile();
    }



    @Override
    public void initListener() {

    }

    /**
     * INVISIBLE rather than GONE keeps the hidden label's space, so the row layout does not shift
     * when the two labels swap.
     */
    public final void showNewVersion(boolean show) {
        if (show) {
            tvCurrentVersion.setVisibility(View.INVISIBLE);
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvCurrentVersion.setVisibility(View.VISIBLE);
            tvNew.setVisibility(View.INVISIBLE);
        }
    }

    public final void observeVersion() {
        // The thread this callback runs on isn't known here, so the result is handed to
        // updateVersionUi.
        UpdateManager.checkVersion((newVersion) -> { updateVersionUi(newVersion);});
    }

    public final void updateVersionUi(boolean hasNewVersion) {
        // runOnUiThread runs the change at once when already on the UI thread and posts it
        // otherwise, so the visibility change is always made on the UI thread.
        runOnUiThread(() -> showNewVersion(hasNewVersion));
    }

    @Override
    public void initViews() {
        // The dialogs are built before the early return below, so they exist even when there is no
        // current teacher.
        exitDialog = new ConfirmDialog(this, new LogoutListener(this),
                getString(R.string.dialog_prompt_title),
                getString(R.string.dialog_account_setting_exit_msg));

        cleanCacheDialog = new ConfirmDialog(this, new ClearCacheListener(this),
                getString(R.string.dialog_prompt_title),
                getString(R.string.dialog_clean_cache_msg));
        UserDTO currentUser = AppConfig.currentTeacher;
        if (currentUser == null) {
            return;
        }
        int subjectFlag = AppConfig.getSubjectFlag(currentUser.getRoles());
        // Flags 0, 1 and 3 show the cancel-account entry, flag 6 hides it, others leave it unchanged
        if (subjectFlag == 0
                || subjectFlag == 1
                || subjectFlag == 3) {
            llCancelAccount.setVisibility(View.VISIBLE);
        } else if (subjectFlag == 6) {
            llCancelAccount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.llBack, R.id.llCancelAccount, R.id.llPersenal,
            R.id.llChangeMobile, R.id.llChangePassword, R.id.btnNext
            , R.id.llOptionVersionUpdate, R.id.llOptionCleanCache,
            R.id.llabout})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps as reported by AppConfig.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llCancelAccount:
                CancelAccountActivity.start(activity);
                break;
            case R.id.llPersenal:
                UserInfoActivity.start(this);
                break;
            case R.id.llChangeMobile:
                ChangeMobileActivity.start(activity);
                break;
            case R.id.llChangePassword:
                ModifyPasswordActivity.launch(activity);
                break;
            case R.id.llOptionVersionUpdate:
                // UpdateManager is set up with this activity, and both flags are set before the
                // check starts, so the check runs with these settings.
                UpdateManager.init(this);
                UpdateManager.setCancelable(true);
                UpdateManager.setForcedUpgrade(true);
                UpdateManager.checkLatestVersion();
                break;
            case R.id.llOptionCleanCache:
                cleanCacheDialog.show();
                break;
            case R.id.llabout:
                AbountActivity.start(this);
                break;
            case R.id.btnNext:
                // btnNext does not log out directly; it only shows exitDialog, which was built
                // with a LogoutListener in initViews.
                exitDialog.show();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the size each time the screen comes back to the front, so a clear done
        // elsewhere shows up.
        refreshCacheSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCleanCache(CacheClearedEvent event) {
        refreshCacheSize();
        Resources res = getResources();
        ToastHelper.showSuccess(this, res.getString(R.string.toast_cache_clean_finished));
    }


}
