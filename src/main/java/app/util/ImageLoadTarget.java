/*
 * Glide target for a preview bitmap that shows the result in one of two views. When the load
 * starts it calls the callback's show-loading hook. When it finishes or fails it calls the
 * hide-loading hook. On success it asks MediaUtils whether the bitmap's size counts as a long
 * image. It then shows only the zoomable SubsamplingScaleImageView or only the plain ImageView,
 * and gives the bitmap to whichever one is shown.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoadTarget extends ImageViewTarget<Bitmap> {
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;
    public final OnImageCompleteCallback callback;
    public final GlideImageEngine engine;

    public ImageLoadTarget(GlideImageEngine engine,
                           ImageView view,
                           OnImageCompleteCallback callback,
                           SubsamplingScaleImageView longImageView,
                           ImageView imageView) {
        super(view);
        this.engine = engine;
        this.callback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // Loading is hidden before any null check, so the indicator goes away even when no bitmap
        // is given.
        if (callback != null) {
            callback.onHideLoading();
        }
        // With a null bitmap, neither view's visibility nor content is changed.
        if (resource != null) {
            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            // Exactly one of the two views is visible afterwards, so the other never shows a stale
            // image over this one.
            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
            if (eqLongImg) {
                // Enables quick scale, zoom and pan, sets a 100 ms double-tap zoom centered on the
                // tap, and uses center-crop as the minimum scale. These are set before setImage so
                // they apply to the new image.
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                // The base class's view is not set here; the bitmap goes to the imageView field,
                // which GlideImageEngine passes as the same view.
                imageView.setImageBitmap(resource);
            }
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // super runs first so the base class can show the error drawable before loading is hidden.
        super.onLoadFailed(errorDrawable);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // super shows the placeholder, and the callback then shows the loading state for the same
        // request.
        super.onLoadStarted(placeholder);
        if (callback != null) {
            callback.onShowLoading();
        }
    }
}
