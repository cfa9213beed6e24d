// Stand-in for CameraView's CameraOptions (com.otaliastudios.cameraview.CameraOptions), under the
// name the code uses: what the opened camera supports, handed to onCameraOpened.
package e.p.a;

public class d_2 {
}
