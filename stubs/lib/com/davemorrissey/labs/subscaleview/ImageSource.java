// Stand-in for Subsampling Scale Image View's ImageSource (com.davemorrissey.labs:subscaleview, an
// AAR): the image a SubsamplingScaleImageView shows, here a bitmap.
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;

public class ImageSource {
    private final Bitmap bitmap;
    private final boolean cached;

    protected ImageSource(Bitmap bitmap, boolean cached) {
        this.bitmap = bitmap;
        this.cached = cached;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap, false);
    }

    /** A bitmap that the caller keeps and may reuse, so the view never recycles it. */
    public static ImageSource cachedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap, true);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }
}
