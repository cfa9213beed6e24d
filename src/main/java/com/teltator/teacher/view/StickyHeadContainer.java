package com.teltator.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.widget.StickyHeadClickListener;

/**
 * Container laid over a list that holds the header currently stuck to the top. It takes the taps
 * on itself (StickyHeadClickListener does nothing with them), so they do not fall through to the
 * list item underneath.
 */
public class StickyHeadContainer extends FrameLayout {

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new StickyHeadClickListener(this));
    }
}
