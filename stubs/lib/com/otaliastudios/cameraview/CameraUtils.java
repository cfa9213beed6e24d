// Stand-in for CameraView's CameraUtils (com.otaliastudios.cameraview.CameraUtils): decodeBitmap
// decodes a JPEG.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraUtils {
    private CameraUtils() {
    }

    public static Bitmap decodeBitmap(byte[] source) {
        return source == null ? null : BitmapFactory.decodeByteArray(source, 0, source.length);
    }
}
