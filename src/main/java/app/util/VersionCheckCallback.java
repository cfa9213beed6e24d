/*
 * Turns a successful app-version response into the update dialog. When the server's version is
 * promptable and newer than the installed one, it stores that version in UpdateManager, then fills
 * and shows the shared dialog. Failures get only the base LoadingObserver handling.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.teltator.teacher.basemodule.dto.AppVersionDTO;
import com.teltator.teacher.fragment.MineFragment;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.LoadingObserver;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public final class VersionCheckCallback extends LoadingObserver<AppVersionDTO> {
    public VersionCheckCallback(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
    @Override
    public void onSuccess(int code, String msg, AppVersionDTO data) {
        if (code == 0 && data != null) {
            Integer codeLocal = data.getVersionCode();
            Integer versionCodeLocal = AppConfig.getVersionCode((Context) UpdateManager.getCurrentActivity());
            // Forced mode bypasses the noticed and cancelled checks.
            if (UpdateManager.isVersionPromptable(codeLocal) || UpdateManager.getForcedUpgrade()) {
                if (codeLocal > versionCodeLocal) {
                    UpdateManager.setLatestVersion(data);
                    UpdateManager.getUpdater().setRequestCode(codeLocal);
                    UpdateManager.getUpdater().setTitleText("发现新版本：" + data.getVersionString());
                    UpdateManager.getUpdater().setMessage(data.getMessage());
                    // Any positive forced status blocks dismissal by touch and always hides
                    // cancel; otherwise the manager's cancelable flag decides.
                    boolean forcedUpgrade = data.getForcedUpgradeStatus() > 0;
                    UpdateManager.getUpdater().setBlockTouchCancel(forcedUpgrade);
                    if(forcedUpgrade) {
                        UpdateManager.getUpdater().setHideCancel(true);
                    } else {
                        UpdateManager.getUpdater().setHideCancel(UpdateManager.getCancelable());
                    }
                    // Posts an event naming MineFragment through the default EventBus before the
                    // dialog shows.
                    UrlListHolder urlListHolder = new UrlListHolder(Arrays.asList(MineFragment.class.getSimpleName()));
                    EventBus.getDefault().post(urlListHolder);

                    UpdateManager.getUpdater().show();
                } else if (UpdateManager.getForcedUpgrade()){
                    String str = "当前已是最新版本";
                    ToastHelper.showInfo(UpdateManager.getCurrentActivity(), str);
                }
            }
        }
    }
}
