/*
 * Answers the launch permission dialog for the splash screen: exiting ends the process, continuing
 * stores the version and starts a permission request, and the two links open an in-app browser.
 * Each link first records analytics event 1 and prefers a url held by the activity over the
 * AppConfig default.
 */
package app.callback;

import android.text.TextUtils;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.SplashScreenActivity;
import com.teltator.teacher.activity.WebBrowserActivity;

import app.core.AppConfig;
import app.dialog.PermissionDialog;
import app.util.PreferenceUtil;
import app.util.analytics.AnalyticsTracker;
import app.util.permission.dialog.AgreementConstants;

public class SplashPermissionCallback implements PermissionDialog.PermissionDialogListener {

    public final SplashScreenActivity activity;

    public SplashPermissionCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        // The activity stack is cleared and this activity finished before System.exit(0) ends the
        // process.
        AppConfig.clearStackExceptMain();
        activity.finish();
        System.exit(0);
    }

    @Override
    public void onNext() {
        // The current version code is stored as a string under permission_invited before the
        // request for the launch permission groups is created; the new request object is not kept.
        PreferenceUtil.putObject(activity, "permission_invited", AppConfig.getVersionCode(activity).toString());
        new SplashPermissionRequest(SplashPermissionCallback.this, null, SplashPermissionCallback.this.activity.activity,
                AgreementConstants.LAUNCH_GROUP, AgreementConstants.LAUNCH_GROUP_EXTRA, AgreementConstants.LAUNCH_GROUP_LAST);
    }

    @Override
    public void onPrivacyClick() {
        AnalyticsTracker.getInstance().record(1);
        // An empty pending value falls back to AppConfig.privacyPageUrl.
        if (TextUtils.isEmpty(SplashScreenActivity.getPendingValue(activity))) {
            WebBrowserActivity.startBrowser(activity.activity, "《知行用户隐私协议》", AppConfig.privacyPageUrl);
        } else {
            WebBrowserActivity.startBrowser(activity.activity, "《知行用户隐私协议》", SplashScreenActivity.getPendingValue(activity));
        }
    }

    @Override
    public void onAgreementClick() {
        AnalyticsTracker.getInstance().record(1);
        if (TextUtils.isEmpty(SplashScreenActivity.getSavedInvite(activity))) {
            WebBrowserActivity.startBrowser(activity.activity, activity.getString(R.string.login_protocol), AppConfig.protocolPageUrl);
        } else {
            WebBrowserActivity.startBrowser(activity.activity, activity.getString(R.string.login_protocol), SplashScreenActivity.getSavedInvite(activity));
        }
    }
}
