/*
 * Handles the result of one image upload on the feedback screen as a step of a one-at-a-time loop.
 * A success appends the server URL to the activity's image paths and drops this local path from
 * the pending list. It then calls uploadImages with what remains, so the next image starts only
 * after this one finishes.
 */
package app.feedback;

import android.app.Activity;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.feed_back.FeedbackActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class FeedbackUploadCallback extends LoadingObserver<UploadFileResultDTO> {

    private final FeedbackActivity activity;
    /**
     * This is the pending path list owned by the activity's upload loop, and it shrinks by one on
     * each success.
     */
    private final List images;
    private final String imagePath;

    public FeedbackUploadCallback(FeedbackActivity activity, Activity activity1, boolean hasCancel,
                                  List images, String imagePath) {
        super(activity1, hasCancel);
        this.activity = activity;
        this.images = images;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(int code, String msg, UploadFileResultDTO data) {
        if (code == 0) {
            String url = data.getUrl();
            FeedbackActivity.getImagePaths(activity).add(url);
            // For example, with two paths pending, removal leaves one, and uploadImages continues
            // with that single path.
            images.remove(imagePath);
            FeedbackActivity.uploadImages(activity, images);
        } else {
            // A non-zero code stops the loop with the picture commit error toast, and the local
            // path stays pending.
            ToastHelper.showError(FeedbackActivity.getRootActivity(activity),
                    activity.getString(R.string.toast_pictures_commit_error_msg));
        }
    }

    @Override
    public void onError(String err) {
        super.onError(err);
        ToastHelper.showError(FeedbackActivity.getCurrentActivity(activity),
                activity.getString(R.string.toast_pictures_commit_error_msg));
    }
}
