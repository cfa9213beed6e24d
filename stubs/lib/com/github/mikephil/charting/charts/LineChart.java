// Stand-in for MPAndroidChart's LineChart: draws its line data sets over the axes: grid lines and
// axis labels (through the axes' formatters), each set's line through its entries, circles at
// the points and, when enabled, the values (through the set's formatter) above them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(1f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : ((LineDataSet) set).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = yMin = 0f;
            xMax = yMax = 1f;
        }
        float[] xr = mXAxis.range(xMin, xMax);
        float[] yr = mAxisLeft.range(yMin, yMax);
        float labelHeight = mTextPaint.getTextSize() * 1.5f;
        float left = mContentRect.left + (mAxisLeft.isEnabled() ? mTextPaint.measureText("0000") : 0f);
        float top = mContentRect.top + labelHeight / 2;
        float right = mContentRect.right - (mAxisRight.isEnabled() ? mTextPaint.measureText("0000") : 0f);
        // Every position except TOP is drawn at the bottom here, so TOP_INSIDE ends up below the
        // chart and BOTH_SIDED gets one row of labels, unlike MPAndroidChart, which draws each
        // position where it names.
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float bottom = mContentRect.bottom - (mXAxis.isEnabled() && xBottom ? labelHeight : 0f);
        if (mXAxis.isEnabled() && !xBottom) {
            top += labelHeight;
        }
        float w = Math.max(1f, right - left);
        float h = Math.max(1f, bottom - top);

        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : mAxisLeft.labels(yr[0], yr[1])) {
                float y = bottom - (v - yr[0]) / (yr[1] - yr[0]) * h;
                canvas.drawText(mAxisLeft.label(v), left - dp(4f), y + mTextPaint.getTextSize() / 3, mTextPaint);
                // These grid lines are drawn even after setDrawGridLines(false), and the x axis
                // gets no grid lines and the right axis no labels, unlike MPAndroidChart, which
                // follows each axis's own settings.
                canvas.drawLine(left, y, right, y, mGridPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : mXAxis.labels(xr[0], xr[1])) {
                float x = left + (v - xr[0]) / (xr[1] - xr[0]) * w;
                float y = xBottom ? bottom + labelHeight * 0.8f : top - labelHeight * 0.3f;
                canvas.drawText(mXAxis.label(v), x, y, mTextPaint);
            }
        }

        for (ILineDataSet s : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            Path path = new Path();
            boolean first = true;
            // Entries are always joined by straight segments, whatever getMode() returns, and the
            // area under the line is never filled, unlike MPAndroidChart, which draws stepped or
            // Bezier lines by mode and fills when setDrawFilled(true) is set.
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - xr[0]) / (xr[1] - xr[0]) * w;
                float y = bottom - (e.getY() - yr[0]) / (yr[1] - yr[0]) * h;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mLinePaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getValues().get(i);
                float x = left + (e.getX() - xr[0]) / (xr[1] - xr[0]) * w;
                float y = bottom - (e.getY() - yr[0]) / (yr[1] - yr[0]) * h;
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mLinePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float size = mTextPaint.getTextSize();
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    int color = mTextPaint.getColor();
                    mTextPaint.setColor(set.getValueTextColor(i));
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(text == null ? "" : text, x, y - dp(set.getCircleRadius()) - dp(3f), mTextPaint);
                    mTextPaint.setTextSize(size);
                    mTextPaint.setColor(color);
                }
            }
        }
    }
}
