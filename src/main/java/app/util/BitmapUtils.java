package app.util;

import android.graphics.Bitmap;

/**
 * Bitmap sizing for the photos taken or picked for a work.
 */
public class BitmapUtils {

    /**
     * A copy of bitmap scaled to exactly width x height (the camera screens ask for 3420x5247 and
     * 1140x1749). The source is recycled once the copy exists; a null bitmap gives null.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
