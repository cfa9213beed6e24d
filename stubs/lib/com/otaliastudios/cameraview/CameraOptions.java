// Stand-in for CameraView's CameraOptions (com.otaliastudios.cameraview.CameraOptions): what the
// opened camera supports, handed to onCameraOpened.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
