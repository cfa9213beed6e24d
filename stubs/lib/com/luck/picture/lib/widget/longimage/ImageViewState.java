// Stand-in for PictureSelector's bundled copy of Subsampling Scale Image View's ImageViewState: the
// same as the stand-in in com.davemorrissey.labs.subscaleview.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState extends com.davemorrissey.labs.subscaleview.ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
        super(scale, center, orientation);
    }
}
