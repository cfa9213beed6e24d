// Stand-in for PictureSelector's bundled copy of Subsampling Scale Image View, with which it shows
// long images: the same view as the stand-in in com.davemorrissey.labs.subscaleview.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
