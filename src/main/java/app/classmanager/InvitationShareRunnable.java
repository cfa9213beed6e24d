/*
 * Builds a class invitation link and hands it to the share channel chosen by shareType. It reads
 * the class code from the activity's teacherClass and the id from the created invitation, and
 * closes the progress HUD that InvitationCreateCallback opened before queuing this task.
 */
package app.classmanager;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;
import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;

public class InvitationShareRunnable implements Runnable {
    public final InvitationCreateCallback callback;
    public final CreateClassInvitationResult result;

    public InvitationShareRunnable(InvitationCreateCallback callback, CreateClassInvitationResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (MainActivity.getProgressHud(callback.mainActivity).isShowing()) {
            MainActivity.getProgressHud(callback.mainActivity).dismiss();
        }
        // 0 shares a webpage to WeChat with the invitation title and subtitle, 1 goes to QQ and 2
        // to DingTalk; any other value shares nothing. Example: id a1 and code 123 give webBaseUrl
        // + "/#/share-url?id=a1&classCode=123&platform=wx".
        if (callback.shareType == 0) {
            String url = String.format("%s/#/share-url?id=%s&classCode=%d&platform=wx", AppConfig.webBaseUrl, result.getId(),
                    callback.mainActivity.teacherClass.getClassCode());
            MainActivity.shareWebpageToWeChat(callback.mainActivity, 0, url, callback.mainActivity.getResources().getString(R.string.invitation_share_title), callback.mainActivity.getResources().getString(R.string.invitation_share_subtitle));
        } else if (callback.shareType == 1) {
            String url = String.format("%s/#/share-url?id=%s&classCode=%d&platform=qq", AppConfig.webBaseUrl, result.getId(),
                    callback.mainActivity.teacherClass.getClassCode());
            callback.mainActivity.shareToQq(url);
        } else if (callback.shareType == 2) {
            String url = String.format("%s/#/share-url?id=%s&classCode=%d&platform=dd", AppConfig.webBaseUrl, result.getId(),
                    callback.mainActivity.teacherClass.getClassCode());
            MainActivity.shareInvitationToDingTalk(callback.mainActivity, url);
        }
    }
}
