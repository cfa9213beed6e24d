/*
 * Receives the create-invitation response for MainActivity and carries the chosen shareType on to
 * the sharing step. On success the progress HUD is shown and an InvitationShareRunnable is queued
 * on the background executor; otherwise msg is shown as an error toast.
 */
package app.classmanager;

import android.app.Activity;

import app.http.LoadingObserver;
import app.util.ToastHelper;
import app.util.executor.BackgroundExecutor;

import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;
import com.teltator.teacher.home.MainActivity;

public class InvitationCreateCallback extends LoadingObserver<CreateClassInvitationResult> {
    public final MainActivity mainActivity;
    public final int shareType;

    public InvitationCreateCallback(MainActivity mainActivity, Activity activity, boolean showLoading, int shareType) {
        super(activity, showLoading);
        this.mainActivity = mainActivity;
        this.shareType = shareType;
    }

    @Override
    public void onResult(int rs, String msg, CreateClassInvitationResult data) {
        if (rs == 0) {
            MainActivity.getProgressHud(mainActivity).show();
            BackgroundExecutor.getInstance().execute(new InvitationShareRunnable(this, data));
        } else {
            ToastHelper.showError(mainActivity, msg);
        }
    }
}
