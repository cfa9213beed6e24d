/*
 * Handles the upload of one recorded voice before the work is submitted. On success the bean is
 * marked uploaded and its result stored, then submission continues; on failure the HUD is hidden
 * and the OK button re-enabled.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.model.VoiceNativeBean;

import app.core.AppConfig;
import app.http.LoadingObserver;

/**
 * 语音上传回调
 */
public class VoiceUploadCallback extends LoadingObserver<UploadFileResultDTO> {

    public final NewArrangeWorkActivity arrangeActivity;
    public final VoiceNativeBean bean;

    public VoiceUploadCallback(final NewArrangeWorkActivity arrangeWorkActivity, final Activity activity, final boolean loading, final VoiceNativeBean voiceNativeBean) {
        super(activity, loading);
        this.arrangeActivity = arrangeWorkActivity;
        this.bean = voiceNativeBean;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onSuccess(int code, String message, UploadFileResultDTO data) {
        // The result is stored under the activity's current work id, in the map the play listener
        // scans for a remote URL. The HUD stays up on this path, as submitWork carries on.
        if (code == 0) {
            this.bean.setUpLoaded(true);
            this.bean.getUploadWorkIdMap().put(NewArrangeWorkActivity.getWorkId2(arrangeActivity), data);
            NewArrangeWorkActivity.submitWork(this.arrangeActivity);
        } else {
            AppConfig.handleError(NewArrangeWorkActivity.getPlayerActivity(arrangeActivity), code, message);
            NewArrangeWorkActivity.getProgressHud(arrangeActivity).dismiss();
            arrangeActivity.tvOk.setEnabled(true);
        }
    }

    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
        NewArrangeWorkActivity.getProgressHud(arrangeActivity).dismiss();
        arrangeActivity.tvOk.setEnabled(true);
    }

}
