// Stand-in for CameraView's CameraListener (com.otaliastudios.cameraview.CameraListener), under
// the name and member names the code uses: a(options) = onCameraOpened, a() = onCameraClosed,
// a(exception) = onCameraError, a(result) = onPictureTaken, a(orientation) =
// onOrientationChanged, a(point) = onAutoFocusStart, a(successful, point) = onAutoFocusEnd.
package e.p.a;

import android.graphics.PointF;

import com.otaliastudios.cameraview.CameraException;

public abstract class a_2 {
    public void a(d_2 options) {
    }

    public void a() {
    }

    public void a(CameraException exception) {
    }

    public void a(A result) {
    }

    public void a(int orientation) {
    }

    public void a(PointF point) {
    }

    public void a(boolean successful, PointF point) {
    }
}
