/*
 * One-shot layout listener that copies the image view's height into the fragment after layout,
 * then unregisters itself so later layout passes keep that first value.
 */
package app.tutoring;

import android.view.ViewTreeObserver;

/**
 * 获取图片高度监听
 */
public class ImageHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SubsamplingImageFragment fragment;

    public ImageHeightListener(SubsamplingImageFragment host) {
        this.fragment = host;
    }

    @Override
    public void onGlobalLayout() {
        SubsamplingImageFragment.setViewHeight(fragment,SubsamplingImageFragment.getImageView(fragment).getHeight());
        SubsamplingImageFragment.getImageView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
