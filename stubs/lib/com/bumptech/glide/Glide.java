// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR with AndroidX dependencies): the
// entry point. with() hands out a RequestManager for a context; get() gives the shared instance
// whose memory cache clearMemory() empties.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class Glide {
    private static Glide glide;

    /** Decoded bitmaps by model and size, at most 24 MiB. */
    final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(24 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context, get(context));
    }

    public void clearMemory() {
        memoryCache.evictAll();
    }
}
