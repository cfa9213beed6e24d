/*
 * Handles the upload of one custom work file. On success the entity keeps the remote URL, the
 * whole result and its id, and the custom item upload continues; on a non-zero code or an error
 * the HUD is hidden and the OK button re-enabled.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.core.AppConfig;
import app.http.LoadingObserver;

/**
 * 文件上传回调
 */
public class WorkFileUploadCallback extends LoadingObserver<UploadFileResultDTO> {

    public final NewArrangeWorkActivity arrangeActivity;
    public final WorkItemSelectEntity entity;

    public WorkFileUploadCallback(final NewArrangeWorkActivity arrangeWorkActivity, final Activity activity, final boolean loading, final WorkItemSelectEntity workItemSelectEntity) {
        super(activity, loading);
        this.arrangeActivity = arrangeWorkActivity;
        this.entity = workItemSelectEntity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onSuccess(int code, String message, UploadFileResultDTO data) {
        // The URL comes from the first entry of data.getUrls(), so a success must carry at least
        // one URL. The result is also stored under the current work id before uploadCustomItems
        // moves on.
        if (code == 0) {
            this.entity.setUpLoaded(true);
            this.entity.setUrl(data.getUrls().get(0).getUrl());
            this.entity.setData(data);
            this.entity.getUploadWorkIdMap().put(NewArrangeWorkActivity.getWorkId2(arrangeActivity), data);
            this.entity.setResourceId(data.getId());
            NewArrangeWorkActivity.uploadCustomItems(this.arrangeActivity);
        } else {
            AppConfig.handleError(NewArrangeWorkActivity.getSaveActivity(arrangeActivity), code, message);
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
