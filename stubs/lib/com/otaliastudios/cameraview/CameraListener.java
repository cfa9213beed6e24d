// Stand-in for CameraView's CameraListener (com.otaliastudios.cameraview.CameraListener): the
// camera's callbacks, each empty by default.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

/**
 * Unlike CameraView's listener, no video or zoom callbacks are declared here.
 */
public abstract class CameraListener {
    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onOrientationChanged(int orientation) {
    }

    public void onAutoFocusStart(PointF point) {
    }

    public void onAutoFocusEnd(boolean successful, PointF point) {
    }
}
