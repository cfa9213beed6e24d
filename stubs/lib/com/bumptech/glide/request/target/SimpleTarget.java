// Stand-in for Glide's SimpleTarget (com.bumptech.glide.request.target.SimpleTarget): only
// onResourceReady is left to subclasses.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget<Z> implements Target<Z> {
    /**
     * Keeps no size, unlike Glide, whose no-argument constructor requests SIZE_ORIGINAL.
     */
    public SimpleTarget() {
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
