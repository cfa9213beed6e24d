/*
 * Glide bitmap target for previews without loading callbacks. It asks MediaUtils whether the
 * bitmap's width and height count as a long image. A long image is shown in a zoomable, pannable
 * SubsamplingScaleImageView and the ImageView is hidden. Any other bitmap goes into the ImageView
 * and the long-image view is hidden. The bitmap goes to the stored imageView field, not the base
 * class's view; GlideImageEngine passes the same ImageView for both.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class SmartImageTarget extends ImageViewTarget<Bitmap> {
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;
    public final GlideImageEngine engine;

    public SmartImageTarget(GlideImageEngine engine,
                            ImageView view,
                            SubsamplingScaleImageView longImageView,
                            ImageView imageView) {
        super(view);
        this.engine = engine;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // A null bitmap leaves both views as they were.
        if (resource != null) {
            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
            if (eqLongImg) {
                // Zoom, pan and double-tap settings are applied before setImage so they take
                // effect for this image.
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                imageView.setImageBitmap(resource);
            }
        }
    }
}
