/*
 * Camera event listener for NewCameraActivity. Opening the camera schedules message 1 on the
 * activity's orientationHandler after 3000 ms and starts autofocus at the preview centre. The
 * start and end of focusing swap the focus marker image. An error or a close resets the marker,
 * releases the sensors and removes pending messages 1, 2 and 3. A taken picture's bytes go to
 * processPicture.
 */
package app.callback;

import android.graphics.PointF;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.NewCameraActivity;
import com.otaliastudios.cameraview.CameraException;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;

public class NewCameraFocusListener extends CameraListener {
    public final NewCameraActivity activity;

    public NewCameraFocusListener(NewCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraOpened(CameraOptions event) {
        // Message 1 is delivered 3000 ms later unless onCameraError or onCameraClosed removes it
        // first.
        activity.orientationHandler.sendEmptyMessageDelayed(1, 3000);
        // Integer halves of the view size give the centre, so a 720 by 1280 view focuses at (360,
        // 640).
        NewCameraActivity.getCameraView(activity).startAutoFocus(
                NewCameraActivity.getCameraView(activity).getWidth() / 2,
                NewCameraActivity.getCameraView(activity).getHeight() / 2);
    }

    @Override
    public void onAutoFocusStart(PointF point) {
        super.onAutoFocusStart(point);
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focusing);
    }

    @Override
    public void onAutoFocusEnd(boolean success, PointF point) {
        super.onAutoFocusEnd(success, point);
        //  Switch IC to done
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focused);
    }

    @Override
    public void onCameraError(CameraException exception) {
        //  Switch IC back to focusing
        //  Remove all message to clear waiting tasks
        super.onCameraError(exception);
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focusing);
        NewCameraActivity.releaseSensors(activity);
        // Removing the queued codes stops a delayed tip change from running after the camera has
        // stopped.
        activity.orientationHandler.removeMessages(1);
        activity.orientationHandler.removeMessages(2);
        activity.orientationHandler.removeMessages(3);
    }

    @Override
    public void onCameraClosed() {
        //  Remove all message to clear waiting tasks
        super.onCameraClosed();
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focusing);
        NewCameraActivity.releaseSensors(activity);
        // The close path clears the same three codes as the error path, so a close is handled like
        // an error.
        activity.orientationHandler.removeMessages(1);
        activity.orientationHandler.removeMessages(2);
        activity.orientationHandler.removeMessages(3);
    }

    @Override
    public void onOrientationChanged(int value) {
        super.onOrientationChanged(value);
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        super.onPictureTaken(result);
        // PictureResult.getData() returns the captured image as a byte array, which is passed
        // straight to processPicture.
        activity.processPicture(result.getData());
    }
}
