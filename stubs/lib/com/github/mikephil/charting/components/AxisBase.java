// Stand-in for MPAndroidChart's AxisBase: an axis's range (from the data, or set), label step,
// grid lines and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /**
     * Stored only: LineChart in this stub never reads it.
     */
    protected boolean mDrawGridLines = true;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected ValueFormatter mAxisValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The range to draw: the set bounds, else the data's. */
    public float[] range(float dataMin, float dataMax) {
        // Only the set bounds or the raw data bounds are used; MPAndroidChart's YAxis also pads
        // the data range by its top and bottom space, 10% each by default.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** Label positions: every granularity step in the range, or labelCount even steps. */
    public float[] labels(float min, float max) {
        // The range is cut into even steps whether or not the label count is forced, as
        // MPAndroidChart does only for forced counts.
        float step = (max - min) / (mLabelCount - 1);
        if (mGranularityEnabled && mGranularity > 0) {
            step = Math.max(step, mGranularity);
            step = (float) Math.ceil(step / mGranularity) * mGranularity;
        }
        float first = mGranularityEnabled ? (float) Math.ceil(min / step) * step : min;
        int n = Math.max(0, (int) Math.floor((max - first) / step + 1e-4)) + 1;
        float[] result = new float[Math.min(n, 100)];
        for (int i = 0; i < result.length; i++) {
            result[i] = first + i * step;
        }
        return result;
    }

    public String label(float value) {
        if (mAxisValueFormatter != null) {
            String text = mAxisValueFormatter.getFormattedValue(value);
            return text == null ? "" : text;
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
