// Stand-in for ViewPagerIndicator's CirclePageIndicator (Jake Wharton's, not on Maven Central): a
// row of circles, one per page of its ViewPager, the current one filled; with snap on the fill
// moves only when a page is selected.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private boolean snap;
    private final float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Only View sees attrs, so the colours, radius and snap set in a layout are ignored, unlike
     * ViewPagerIndicator, which reads them from the style attributes.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        pageFill.setColor(Color.parseColor("#FFDDDDDD"));
        fill.setColor(Color.parseColor("#FF2D87FA"));
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    /**
     * ViewPagerIndicator throws IllegalStateException here when the pager has no adapter; this
     * stub accepts it and draws no circles until one is set.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float distance = 3 * radius;
        float start = (getWidth() - (count - 1) * distance) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * distance, cy, radius, pageFill);
        }
        float x = start + currentPage * distance + (snap ? 0 : pageOffset * distance);
        canvas.drawCircle(x, cy, radius, fill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snap) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
