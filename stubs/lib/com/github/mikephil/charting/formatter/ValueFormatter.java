// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter
// .ValueFormatter). Charts ask it for axis labels and drawn values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
