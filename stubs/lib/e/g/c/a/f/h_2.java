// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter
// .ValueFormatter), under the name and member names the code uses: a(value) = getFormattedValue,
// a(value, pieEntry) = getPieLabel. Charts ask it for axis labels and drawn values.
package e.g.c.a.f;

import com.github.mikephil.charting.data.PieEntry;

public abstract class h_2 {
    public String a(float value) {
        return String.valueOf(value);
    }

    public String a(float value, PieEntry pieEntry) {
        return a(value);
    }
}
