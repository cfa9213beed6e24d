/*
 * Builds a class invitation link and passes it to one of two share routes, picked by the owner's
 * shareToWeChat flag. It runs on the background executor after ClassInviteCallback has shown the
 * progress HUD. It first dismisses that HUD, then reads the currently selected class from the
 * activity.
 */
package app.callback;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;

import app.core.AppConfig;

public class ClassInviteShareTask implements Runnable {
    public final ClassInviteCallback owner;
    public final CreateClassInvitationResult result;

    public ClassInviteShareTask(ClassInviteCallback owner, CreateClassInvitationResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // The isShowing check means that if the HUD is already gone, no second dismiss is made.
        if (ClassManagerActivity.getProgressHud(owner.activity).isShowing()) {
            ClassManagerActivity.getProgressHud(owner.activity).dismiss();
        }

        // The selected position must still be a valid index into the class list when the task
        // runs, or get throws.
        ClassDTO clazz = ClassManagerActivity.getClassList(owner.activity).get(ClassManagerActivity.getSelectedPosition(owner.activity));
        if (owner.shareToWeChat) {
            String path = "%s/#/share-url?id=%s&classCode=%d&platform=wx";
            // With base B, id "abc" and class code 12, this gives
            // "B/#/share-url?id=abc&classCode=12&platform=wx". The %d needs an integral class
            // code; any other type makes String.format throw IllegalFormatConversionException.
            String url = String.format(path, AppConfig.webBaseUrl, result.getId(), clazz.getClassCode());
            ClassManagerActivity.shareWebpage(owner.activity, 0, url,
                    owner.activity.getResources().getString(R.string.invitation_share_title),
                    owner.activity.getResources().getString(R.string.invitation_share_subtitle));
        } else {
            String path = "%s/#/share-url?id=%s&classCode=%d&platform=qq";
            // Built the same way as the other branch; only the platform query value differs.
            String url = String.format(path, AppConfig.webBaseUrl, result.getId(), clazz.getClassCode());
            owner.activity.shareToQq(url);
        }
    }
}
