/*
 * Static coordinator for app-version checks and in-app updates, sharing its state with the
 * callback classes through static fields. After init, checkLatestVersion sends a request whose
 * callback fills the update dialog and shows it. Confirming calls startUpdateFlow, which shows a
 * permission dialog, and a grant reaches startDownload. That runs an ApkDownloadThread, which
 * drives progressHud. Cancelling saves the version so shouldPromptVersion suppresses it later,
 * while checkVersion only reports a result.
 */
package app.util;

import android.app.Activity;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.AppVersionDTO;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.dialog.VersionUpdateDialog;
import app.http.ApiClient;
import app.update.ApkDownloadThread;
import app.util.analytics.AnalyticsTracker;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

import java.lang.ref.WeakReference;

public class UpdateManager {

    public interface ResultCallback {
        void onResult(boolean needsUpdate);
    }
    /**
     * Shows the install prompt; confirming it downloads the latest version.
     * */
    public static void startUpdateFlow() {
        requestStoragePermission();
    }

    /**
     * Weak, so this static does not keep the activity alive; once the activity is collected,
     * getCurrentActivity returns null.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * Created by startDownload and read by DownloadProgressCallback to show progress and dismiss
     * at the end.
     */
    public static KProgressHUD progressHud;
    /**
     * Set by VersionCheckCallback before the dialog shows. startDownload hands it to the download
     * thread, so a download needs a prior check that found a newer version.
     */
    public static AppVersionDTO latestVersion;
    public static VersionUpdateDialog updater;
    /**
     * When true, VersionCheckCallback prompts even for a version already noticed or cancelled, and
     * shows a toast when the app is already current.
     */
    public static boolean forcedUpgrade;
    /**
     * Passed to the dialog's setHideCancel when the server does not force the upgrade.
     */
    public static boolean cancelable;

    /*
    Initialize UpdateManager with the activity. Call before the other methods.
    * */
    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);

        // One dialog serves the whole manager; VersionCancelCallback handles its cancel and
        // confirm actions.
        updater = new VersionUpdateDialog(
                activity,
                new VersionCancelCallback());

    }

    /*
    Check version to determine whether there is newer version upon current app version.
    * */
    public static void checkVersion(final UpdateManager.ResultCallback callback) {
        ApiClient.getInstance().fetchAppVersion(
                new CallbackVersionCheck(getCurrentActivity(), false, callback)
        );
    }

    /*
    Check version and decide whether to prompt the user to upgrade
    * */
    public static void checkLatestVersion() {
        ApiClient.getInstance().fetchAppVersion(
                new VersionCheckCallback(getCurrentActivity(),true)
        );
    }

    public static void setForcedUpgrade(boolean forcedUpgrade) {
        UpdateManager.forcedUpgrade = forcedUpgrade;
    }

    public static boolean isVersionPromptable(Integer version) {
        return shouldPromptVersion(version);
    }

    public static AppVersionDTO setLatestVersion(AppVersionDTO versionDTO) {
        latestVersion = versionDTO;
        return latestVersion;
    }

    public static void setCancelable(boolean cancelable) {
        UpdateManager.cancelable = cancelable;
    }

    public static boolean getForcedUpgrade() {
        return forcedUpgrade;
    }

    public static VersionUpdateDialog getUpdater() {
        return updater;
    }

    public static boolean getCancelable() {
        return cancelable;
    }

    public static KProgressHUD getProgressHud() {
        return progressHud;
    }

    public static boolean shouldPromptVersion(Integer version) {
        // A version is promptable only when it matches neither the tracker's last noted version
        // nor the one VersionCancelCallback saved on cancel, and a missing saved code is read as
        // 0. For example, server 42 with 42 saved gives false; with 41 saved it gives true unless
        // the tracker holds 42. version must not be null.
        Integer lastNotice = AnalyticsTracker.getInstance().getVersionCode();

        Integer cv = PreferenceUtil.getObject(getCurrentActivity(), "cancle_version_code", Integer.class);
        if (null == cv) {
            cv = 0;
        } return !version.equals(lastNotice) && !version.equals(cv);
    }

    public static void requestStoragePermission () {
        CallPhoneDialog.show(getCurrentActivity(),
                new InstallCallback(),
                AgreementConstants.CALL_TITLE,
                AgreementConstants.CALL_MESSAGE,
                AgreementConstants.CALL_NUMBER);
    }

    public static void startDownload() {
        // Max progress is 100, so the download listener's progress is read as a percentage.
        KProgressHUD hud = KProgressHUD.create(getCurrentActivity());
        hud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        hud.setLabel(getCurrentActivity().getString(R.string.dialog_app_downloading));
        hud.setMaxProgress(100);
        hud.show();

        // Stored before the thread starts so the first progress callback can already find the HUD.
        progressHud = hud;

        Thread downLoadThread = new ApkDownloadThread(
                getCurrentActivity(),
                latestVersion,
                new DownloadProgressCallback());
        downLoadThread.start();
    }

    /*
    Return current Activity
    * */
    public static Activity getCurrentActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }
}
