// Stand-in for Glide's CustomTarget (com.bumptech.glide.request.target.CustomTarget).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<Z> implements Target<Z> {
    /**
     * Keeps no size, unlike Glide, whose no-argument constructor requests SIZE_ORIGINAL.
     */
    public CustomTarget() {
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public abstract void onLoadCleared(Drawable placeholder);

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }
}
