/*
 * Startup screen that decides whether the user goes to the login screen or the main screen.
 * onCreate runs AppInitializer. initViews then either shows a permission dialog, if nothing is
 * stored for the current version code, or goes straight to the notification check. The cancel
 * listener, the notifications-already-enabled branch and onActivityResult each set
 * permissionHandled and call scheduleLaunch. scheduleLaunch copies the saved token, user and
 * teacher into AppConfig and posts message 0 to the main-looper handler after 500 ms.
 * routeAfterSplash sends the user to LoginActivity when the token or current user is missing,
 * otherwise to MainActivity.
 */
package com.teltator.teacher.activity;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.teltator.teacher.basemodule.dto.UserDTO;
import com.teltator.teacher.basemodule.global.TokenInfo;
import com.teltator.teacher.home.MainActivity;

import app.callback.AgreementCallback;
import app.callback.SplashHandler;
import app.callback.NotificationDialogCallback;
import app.callback.SplashPermissionCallback;
import app.dialog.PermissionDialog;
import app.dialog.ConfirmDialog;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.PreferenceUtil;
import app.util.AppInitializer;
import app.util.analytics.AnalyticsTracker;
import app.util.executor.BackgroundExecutor;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Preference key read in initViews; the string stored under it is compared with the running
     * version code.
     */
    public static final String PERMISSION_INVITED = "permission_invited";
    public boolean permissionHandled = false;
    /**
     * Only an activity result carrying this request code (1) continues to scheduleLaunch.
     */
    public int notificationRequestCode = 1;
    public String savedInvite = "";
    public String pendingValue = "";
    /**
     * Wall-clock milliseconds set to 2000 ms after initViews starts; it is read only through
     * getSplashEndTime.
     */
    public long splashEndTime;

    public PermissionDialog permissionDialog;

    /**
     * Bound to the main looper, so delayed messages run on the UI thread; onDestroy clears
     * everything queued on it.
     */
    public Handler handler = new SplashHandler(this, Looper.getMainLooper());

    // 供回调与 Handler 调用本页面的状态与方法
    public static String getSavedInvite(SplashScreenActivity a) { return a.savedInvite; }
    public static void setSavedInvite(SplashScreenActivity a, String value) { a.savedInvite = value; }
    public static String getPendingValue(SplashScreenActivity a) { return a.pendingValue; }
    public static void setPendingValue(SplashScreenActivity a, String value) { a.pendingValue = value; }
    public static long getSplashEndTime(SplashScreenActivity a) { return a.splashEndTime; }
    public static boolean isPermissionHandled(SplashScreenActivity a) { return a.permissionHandled; }
    public static void triggerNotificationCheck(SplashScreenActivity a) { a.checkNotificationPermission(); }
    public static void triggerRouting(SplashScreenActivity a) { a.routeAfterSplash(); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        splashEndTime = System.currentTimeMillis() + 2000;

        permissionDialog = new PermissionDialog(activity, new SplashPermissionCallback(this));

        String invited = PreferenceUtil.getObject(this, PERMISSION_INVITED, String.class);

        // The dialog is shown when nothing is stored or the stored value differs from the current
        // version code. For example, stored "12" with version code 13 shows it, while stored "13"
        // goes straight to the notification check. The agreement request is sent before the dialog
        // appears.
        if (TextUtils.isEmpty(invited) || !invited.equals(AppConfig.getVersionCode(this).toString())) {
            requestTeacherInfo();
            permissionDialog.show();

        } else {

            checkNotificationPermission();

        }
    }

    public final void showNotificationDialog() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {

            ConfirmDialog noNotificationDialog = new ConfirmDialog(this, new NotificationDialogCallback(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_no_notification_msg), getString(R.string.dialog_no_notification_next_button_text), getString(R.string.dialog_no_notification_button_text));

            // Cancelling the prompt counts as finishing the notification step, so startup
            // continues with notifications still off.
            noNotificationDialog.setOnCancelListener(dialog -> {
                permissionHandled = true;
                scheduleLaunch();
            });

            noNotificationDialog.show();

        } else {

            // Notifications are already on, so no prompt is shown and launch continues
            // immediately.
            permissionHandled = true;
            scheduleLaunch();
        }
    }

    public final void requestTeacherInfo() {
        // Requests the agreement list for the "teacher" type; AgreementCallback receives the
        // result together with this activity.
        ApiClient.getInstance().listAgreements("teacher", new AgreementCallback(this, this, true));
    }

    public final void gotoLogin() {
        Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
        intent.putExtra("isAnim", true);
        startActivity(intent);
        // Zero animation resources suppress the transition, and finish removes the splash from the
        // back stack so Back from login does not return here.
        overridePendingTransition(0, 0);
        finish();
    }

    public final void routeAfterSplash() {
        AnalyticsTracker.getInstance().track(1);

        // If either the token or the cached user is missing, the user goes to login; only when
        // both are present does the main screen open.
        if (AppConfig.getTokenInfo() == null || AppConfig.currentUser == null) {
            gotoLogin();
        } else {
            MainActivity.startActivity2(this, true);
            finish();
        }
    }

    public final void checkNotificationPermission() {
        // Hops to a background thread and straight back to the UI thread, so the dialog appears on
        // a later UI pass rather than while initViews is still running.
        BackgroundExecutor.getInstance().execute(() -> runOnUiThread(() -> showNotificationDialog()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == notificationRequestCode) {
            permissionHandled = true;
            scheduleLaunch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInitializer.init(this);

        // Turns off fitsSystemWindows on the layout root so no inset padding is applied to it,
        // then asks for insets to be dispatched again.
        ViewGroup rootView = (ViewGroup) getWindow().findViewById(android.R.id.content);
        View content = rootView.getChildAt(0);

        if (content != null) {
            content.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(content);
        }

        // When the splash is launched from the launcher into a task that already holds other
        // activities, it finishes at once so those screens come back instead of a second startup.
        if (!isTaskRoot()) {
            Intent launchIntent = getIntent();
            if (launchIntent != null) {
                final String intentAction = launchIntent.getAction();
                if (launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                    finish();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message so routing cannot fire after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    public final void loadSavedUserData() {
        AppConfig.tokenInfo = PreferenceUtil.getObject(activity, "token", TokenInfo.class);
        AppConfig.currentUser = PreferenceUtil.getObject(activity, "current_user", UserDTO.class);
        AppConfig.currentTeacher = PreferenceUtil.getObject(activity, "current_teacher", TeacherDTO.class);
    }

    public final void scheduleLaunch() {

        // Order matters: the stored session is restored before refreshUserState checks the token,
        // and both run before the 500 ms message is posted.
        loadSavedUserData();

        refreshUserState();

        Message msg = Message.obtain();
        msg.what = 0;
        handler.sendMessageDelayed(msg, 500);
    }

    public final void refreshUserState() {
        runOnUiThread(() -> {
            if (AppConfig.getTokenInfo() != null) {
                // The teacher is reloaded only when a token is present; the callback is empty, so
                // nothing waits for this load and routing can happen before it finishes.
                AppConfig.loadTeacher(activity, false, () -> {
                });
            }
        });

    }

}
