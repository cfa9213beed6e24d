/*
 * A vertical scroll view whose height is limited by a maxHeight read from layout attributes, so it
 * grows with its content up to that limit and then scrolls.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.core.WaveViewStyleables;

public class MaxHeightScrollView extends ScrollView {
    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, WaveViewStyleables.MaxHeightScrollView);
        // Index 0 of the styleable array; the value is 0 when the attribute is absent, which turns
        // the cap off.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is capped at maxHeight when the parent allows more; a smaller parent limit, or
        // an unset attribute (maxHeight 0), keeps the parent's spec.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            // For example, with maxHeight 300 px, an EXACTLY 500 spec becomes AT_MOST 300, which
            // lets short content measure smaller, while an AT_MOST 200 spec is left as it is.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
