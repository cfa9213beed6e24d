/*
 * One-shot layout listener that stores the scale image view's measured height into its
 * ScaleImageFragment through setPosition, then removes itself so it acts only after the first
 * layout.
 */
package app.tutoring;

import android.view.ViewTreeObserver;

/**
 * PageHeight
 */
public class PageHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ScaleImageFragment fragment;

    public PageHeightListener(ScaleImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ScaleImageFragment.setPosition(fragment,ScaleImageFragment.getScaleImageView(fragment).getHeight());
        ScaleImageFragment.getScaleImageView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);

    }
}
