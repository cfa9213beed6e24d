// Stand-in for Glide's BaseRequestOptions: the options shared by RequestOptions and
// RequestBuilder (placeholder and error images, size, crop, caching).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected int errorId;
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected boolean centerCrop;
    protected boolean circleCrop;
    protected boolean skipMemoryCache;
    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    public T error(int resourceId) {
        errorId = resourceId;
        return (T) this;
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    public T centerCrop() {
        centerCrop = true;
        circleCrop = false;
        return (T) this;
    }

    public T circleCrop() {
        circleCrop = true;
        centerCrop = false;
        return (T) this;
    }

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return (T) this;
    }

    /** Copies every option that {@code other} sets over this one's. */
    public T apply(BaseRequestOptions<?> other) {
        // Options left at their default count as unset here, unlike Glide, which tracks which
        // options were set, so placeholder 0, skipMemoryCache(false) or an explicit AUTOMATIC
        // strategy in other is not copied.
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        if (other.overrideWidth > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.centerCrop) centerCrop();
        if (other.circleCrop) circleCrop();
        if (other.skipMemoryCache) skipMemoryCache = true;
        if (other.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) diskCacheStrategy = other.diskCacheStrategy;
        return (T) this;
    }
}
