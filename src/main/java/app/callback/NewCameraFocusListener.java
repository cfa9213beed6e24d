package app.callback;

import android.graphics.PointF;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.NewCameraActivity;
import com.otaliastudios.cameraview.CameraException;

import e.p.a.A;
import e.p.a.a_2;
import e.p.a.d_2;

/**
 * Camera callbacks that switch the focus marker icon and schedule or cancel the delayed messages
 * handled by orientationHandler.
 */
public class NewCameraFocusListener extends a_2 {
    public final NewCameraActivity activity;

    public NewCameraFocusListener(NewCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2 event) {
        // Queues message 1 three seconds out; the release paths below remove it if it has not run
        // yet.
        activity.orientationHandler.sendEmptyMessageDelayed(1, 3000);
        // Focuses on the view centre, e.g. a 1080x1920 view focuses at (540, 960).
        NewCameraActivity.getCameraView(activity).startAutoFocus(
                NewCameraActivity.getCameraView(activity).getWidth() / 2,
                NewCameraActivity.getCameraView(activity).getHeight() / 2);
    }

    @Override
    public void a(PointF point) {
        super.a(point);
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focusing);
    }

    @Override
    public void a(boolean success, PointF point) {
        super.a(success, point);
        //  Switch IC to done
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focused);
    }

    @Override
    public void a(CameraException exception) {
        //  Switch IC back to focusing
        //  Remove all message to clear waiting tasks
        super.a(exception);
        // Resets the marker and drops pending messages 1 to 3, so no delayed task runs after the
        // sensors are released.
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focusing);
        NewCameraActivity.releaseSensors(activity);
        activity.orientationHandler.removeMessages(1);
        activity.orientationHandler.removeMessages(2);
        activity.orientationHandler.removeMessages(3);
    }

    @Override
    public void a() {
        //  Remove all message to clear waiting tasks
        super.a();
        // Same reset as the exception path.
        NewCameraActivity.getFocusMarker(activity).setBackgroundResource(R.mipmap.focus_focusing);
        NewCameraActivity.releaseSensors(activity);
        activity.orientationHandler.removeMessages(1);
        activity.orientationHandler.removeMessages(2);
        activity.orientationHandler.removeMessages(3);
    }

    @Override
    public void a(int value) {
        super.a(value);
    }

    @Override
    public void a(A result) {
        super.a(result);
        activity.processPicture(result.a());
    }
}
