/*
 * Handles the server's reply to a class-invitation request. On code 0 it shows the class manager's
 * progress HUD and hands the result to a ClassInviteShareTask on the background executor, which
 * builds and shares the invite link. Any other code shows the server message as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;

import app.http.LoadingObserver;
import app.util.ToastHelper;
import app.util.executor.BackgroundExecutor;

public class ClassInviteCallback extends LoadingObserver<CreateClassInvitationResult> {
    public final ClassManagerActivity activity;
    /**
     * Read by ClassInviteShareTask to pick which of its two share branches runs.
     */
    public final boolean shareToWeChat;

    public ClassInviteCallback(ClassManagerActivity activity, Activity hostActivity, boolean loading, boolean shareToWeChat) {
        super(hostActivity, loading);
        this.activity = activity;
        this.shareToWeChat = shareToWeChat;
    }

    @Override
    public void onSuccess(int code, String message, CreateClassInvitationResult result) {
        if (code == 0) {
            ClassManagerActivity.getProgressHud(activity).show();
            // Passes this callback so the task can read activity and shareToWeChat from it.
            BackgroundExecutor.getInstance().execute(new ClassInviteShareTask(this, result));
        } else {
            ToastHelper.showError(activity, message);
        }
    }
}
