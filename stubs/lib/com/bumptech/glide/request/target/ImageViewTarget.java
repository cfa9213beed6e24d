// Stand-in for Glide's ImageViewTarget: shows the placeholder, the error image and the loaded
// resource in an ImageView; subclasses say how a resource is set.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> implements Target<Z> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    protected abstract void setResource(Z resource);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        setResource(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setResource(null);
        view.setImageDrawable(placeholder);
    }
}
