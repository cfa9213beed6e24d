/*
 * Glide target that hands a loaded page image to its SubsamplingImageFragment's scale view, along
 * with that fragment's questions, handwriting data, and full-screen and auto-scale flags. Clearing
 * the load does nothing, so the view keeps the last bitmap.
 */
package app.tutoring;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载回调
 */
public class ImageBitmapTarget extends CustomTarget<Drawable> {

    public final SubsamplingImageFragment fragment;

    public ImageBitmapTarget(SubsamplingImageFragment host) {
        this.fragment = host;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The cast assumes Glide delivers a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
        SubsamplingImageFragment.getImageView(fragment).setData(bitmap, SubsamplingImageFragment.getPageData(fragment).questions, SubsamplingImageFragment.getPageData(fragment).answerHandwriting, SubsamplingImageFragment.isFullScreen(fragment), SubsamplingImageFragment.isAutoScale(fragment));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { }
}
