package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Small helpers for the share messages sent to chat apps.
 */
public class MiscUtils {

    /**
     * The bitmap as PNG bytes, for a share message's thumbnail. With recycle true the bitmap is
     * recycled once encoded.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * A transaction id unique to this request: the type followed by the current time, e.g.
     * "webpage1700000000000".
     */
    public static String appendTimestamp(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
