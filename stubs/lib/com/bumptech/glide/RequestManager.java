// Stand-in for Glide's RequestManager: starts requests for one context, with default options
// that each new request starts from.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    final Context context;
    final Glide glide;
    private RequestOptions defaultOptions = new RequestOptions();

    RequestManager(Context context, Glide glide) {
        this.context = context;
        this.glide = glide;
    }

    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        defaultOptions = defaultOptions.apply(options);
        return this;
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(this, Drawable.class).apply(defaultOptions);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, Bitmap.class).apply(defaultOptions);
    }

    /** GIFs are shown as their first frame. */
    public RequestBuilder<Drawable> asGif() {
        return asDrawable();
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
