// Stand-in for PictureSelector's bundled copy of Subsampling Scale Image View's ImageSource
// (com.luck.picture.lib.widget.longimage): the same as the stand-in in
// com.davemorrissey.labs.subscaleview.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public class ImageSource extends com.davemorrissey.labs.subscaleview.ImageSource {
    private ImageSource(Bitmap bitmap) {
        super(bitmap, false);
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap);
    }
}
