/*
 * Handler that switches camera tip overlays on NewCameraActivity according to the message code.
 * Code 1 hides the all-page layout. Code 2 shows the parallel layout unless the all-page layout is
 * still visible. Code 3 hides the parallel layout and, if the camera is open, restarts autofocus
 * at the view centre. Other codes do nothing.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.teltator.teacher.activity.NewCameraActivity;

public class NewCameraFocusHandler extends Handler {

    public final NewCameraActivity activity;

    public NewCameraFocusHandler(NewCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                NewCameraActivity.getAllPageLayout(activity).setVisibility(View.GONE);
                break;
            case 2:
                // While the all-page tip is visible, the parallel tip is not shown on top of it.
                if (NewCameraActivity.getAllPageLayout(activity).getVisibility() == View.VISIBLE)
                    break;
                if (NewCameraActivity.getParallelLayout(activity).getVisibility() == View.GONE) {
                    NewCameraActivity.getParallelLayout(activity).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (NewCameraActivity.getParallelLayout(activity).getVisibility() == View.VISIBLE) {
                    NewCameraActivity.getParallelLayout(activity).setVisibility(View.GONE);
                    //  Call again after tip removed
                    if (NewCameraActivity.getCameraView(activity).isOpened()) {
                        // The focus point uses integer halves of the view size, so a 1080 by 1920
                        // view focuses at (540, 960).
                        NewCameraActivity.getCameraView(activity).startAutoFocus(
                                NewCameraActivity.getCameraView(activity).getWidth() / 2,
                                NewCameraActivity.getCameraView(activity).getHeight() / 2);
                    }
                }
                break;
        }
    }
}
