/*
 * Glide bitmap target that wraps the loaded bitmap in a RoundedBitmapDrawable with an 8-pixel
 * corner radius, built from the given context's resources. It puts that drawable into the stored
 * ImageView instead of the base target's view. GlideImageEngine uses it for folder thumbnails and
 * passes the same ImageView as both.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class RoundedImageTarget extends BitmapImageViewTarget {
    public final GlideImageEngine engine;
    public final Context context;
    public final ImageView imageView;

    public RoundedImageTarget(GlideImageEngine engine,
                              ImageView view,
                              Context context,
                              ImageView imageView) {
        super(view);
        this.engine = engine;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The base setResource is never called, so the rounded drawable is the only thing set on
        // the view.
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(8);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
