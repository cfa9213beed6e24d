// Stand-in for PhotoView's OnPhotoTapListener: told a tap on the photo, as fractions (0 to 1) of
// the photo's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
