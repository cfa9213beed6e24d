/*
 * Handles the result of VoiceRecordDialog's file upload. Code 0 hands the data to
 * finishWithResult. Any other code goes to AppConfig.handleError with the owner's activity.
 * onComplete clears the uploading flag after the superclass finishes its own handling, which lets
 * uploadFile's guard pass again.
 */
package app.dialog;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;

public class UploadCallback extends LoadingObserver<UploadFileResultDTO> {
    public final VoiceRecordDialog owner;

    public UploadCallback(VoiceRecordDialog owner, Activity activity, boolean hud) {
        super(activity, hud);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, UploadFileResultDTO data) {
        if (code == 0) {
            // The flag is cleared before finishWithResult, which dismisses the dialog.
            owner.uploading = false;
            owner.finishWithResult(data);
        } else {
            AppConfig.handleError(owner.activity, code, msg);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        owner.uploading = false;
    }
}
