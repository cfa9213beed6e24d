// Stand-in for CameraView's CameraLogger (com.otaliastudios.cameraview.CameraLogger), under the
// name the code uses: a(level) = setLogLevel.
package e.p.a;

public final class c_2 {
    private static int level = 3;

    private c_2() {
    }

    public static void a(int logLevel) {
        level = logLevel;
    }
}
