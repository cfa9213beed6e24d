// Stand-in for CameraView's CameraLogger (com.otaliastudios.cameraview.CameraLogger): keeps the
// log level.
package com.otaliastudios.cameraview;

public final class CameraLogger {
    private static int level = 3;

    private CameraLogger() {
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }
}
