// Stand-in for MPAndroidChart's PieChart: draws its data set's slices in their colours around a
// hole, each slice's value (through the formatter, as a percentage of the total when percent
// values are on) and its label, inside or outside the slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    /**
     * Stored only: the centre text is drawn on one line and never wrapped to this radius, as
     * MPAndroidChart would do.
     */
    private float mCenterTextRadiusPercent = 100f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mMaxAngle = 360f;
    /**
     * Stored only: this stub never turns the pie by touch, while in MPAndroidChart touch rotation
     * is on by default.
     */
    private boolean mRotationEnabled = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setMaxAngle(float maxAngle) {
        mMaxAngle = Math.max(90f, Math.min(360f, maxAngle));
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getValues()) {
            total += Math.abs(e.getValue());
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float margin = outside ? dp(40f) : 0f;
        float radius = Math.max(1f, Math.min(mContentRect.width(), mContentRect.height()) / 2 - margin);
        float cx = mContentRect.centerX();
        float cy = mContentRect.centerY();
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getValues().get(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getValue()) / total * mMaxAngle;
            mSlicePaint.setStyle(Paint.Style.FILL);
            mSlicePaint.setColor(set.getColor(i));
            // The slice space is taken off each sweep as degrees here, not as a dp gap between
            // slices as in MPAndroidChart.
            canvas.drawArc(box, angle, Math.max(0f, sweep - set.getSliceSpace()), true, mSlicePaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float labelRadius = outside ? radius + dp(16f) : radius * (1 + mHoleRadiusPercent / 100f) / 2;
            float lx = cx + (float) Math.cos(mid) * labelRadius;
            float ly = cy + (float) Math.sin(mid) * labelRadius;
            if (outside) {
                mSlicePaint.setColor(set.getValueLineColor());
                mSlicePaint.setStrokeWidth(dp(1f));
                canvas.drawLine(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius, lx, ly, mSlicePaint);
            }
            float value = mUsePercentValues && total != 0f ? e.getValue() / total * 100f : e.getValue();
            String text = set.getValueFormatter() != null ? set.getValueFormatter().getPieLabel(value, e) : String.valueOf(value);
            // Inside values are aligned left or right by side here, where MPAndroidChart centres
            // them in the slice; the x value position that was set is ignored.
            mTextPaint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float size = mTextPaint.getTextSize();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            int color = mTextPaint.getColor();
            mTextPaint.setColor(set.getValueTextColor(i));
            if (set.isDrawValuesEnabled() && text != null) {
                canvas.drawText(text, lx, ly, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), lx, ly + mTextPaint.getTextSize(), mTextPaint);
            }
            mTextPaint.setTextSize(size);
            mTextPaint.setColor(color);
            angle += sweep;
        }
        if (mTransparentCircleAlpha > 0) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setAlpha(255);
        }
        mSlicePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mSlicePaint);
        if (mCenterText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), cx, cy, mTextPaint);
        }
    }
}
