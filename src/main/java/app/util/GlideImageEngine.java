/*
 * Image loading engine for the picture picker library, built on Glide. Each loader starts a Glide
 * request for a URL and sends the result either straight into an ImageView or into a custom
 * target. RoundedImageTarget rounds folder thumbnails. SmartImageTarget and ImageLoadTarget decide
 * per bitmap whether to show it in the ImageView or in the long-image view, and ImageLoadTarget
 * also drives the loading callbacks. The same ImageView is passed twice to each target, once as
 * Glide's view and once as the view that receives the bitmap. One shared engine is created lazily.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltator.teacher.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {
    public static GlideImageEngine instance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the null check
     * inside it stops two threads from each creating an instance.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide
                .with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as bitmaps at 180x180 and center-cropped. A half-size
        // thumbnail request and the placeholder show first, and the result is drawn with rounded
        // corners.
        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .thumbnail(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new RoundedImageTarget(
                        this,
                        imageView,
                        context,
                        imageView
                ));
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells load at 200x200 with center crop and the same placeholder, with no rounding.
        Glide
                .with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Decoded as a bitmap so SmartImageTarget can read its width and height and choose between
        // the normal and long-image views.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SmartImageTarget(
                        this,
                        imageView, longImageView,
                        imageView
                ));
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Same as the overload above, but ImageLoadTarget also calls the callback's show and hide
        // loading hooks.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageLoadTarget(
                        this,
                        imageView, callback, longImageView,
                        imageView
                ));
    }
}
