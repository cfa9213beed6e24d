package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.widget.SpinRunnable;

/**
 * Loading spinner: its image turns by 30 degrees every frame (SpinRunnable) while the view is
 * attached to a window.
 */
public class SpinView extends ImageView {

    public float mRotateDegrees;
    /** Time between two frames in ms: twelve frames make one turn a second. */
    public int mFrameTime = 1000 / 12;
    public boolean mNeedToUpdateView;
    public Runnable mUpdateViewRunnable = new SpinRunnable(this);

    public SpinView(Context context) {
        super(context);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(mRotateDegrees, getWidth() / 2.0F, getHeight() / 2.0F);
        super.onDraw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNeedToUpdateView = true;
        post(mUpdateViewRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        mNeedToUpdateView = false;
        super.onDetachedFromWindow();
    }
}
