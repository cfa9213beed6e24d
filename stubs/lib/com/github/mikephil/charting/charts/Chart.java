// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not on Maven Central):
// a view that holds its data, description and legend, and draws the data when set. Touch
// gestures and animations are not run; the data is drawn at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected final RectF mContentRect = new RectF();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(dp(10f));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Extra space around the chart's content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = dp(left);
        mExtraTop = dp(top);
        mExtraRight = dp(right);
        mExtraBottom = dp(bottom);
        invalidate();
    }

    /** The x animation is not run: the chart is drawn in its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mContentRect.set(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop,
                getWidth() - getPaddingRight() - mExtraRight, getHeight() - getPaddingBottom() - mExtraBottom);
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
