// Stand-in for Glide's Target: what a request loads into.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import e.c.a.h.b.b_2;

public interface Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, b_2<? super R> transition);

    void onLoadCleared(Drawable placeholder);
}
