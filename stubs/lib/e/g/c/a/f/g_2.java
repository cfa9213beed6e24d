// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting.formatter
// .PercentFormatter), under the name the code uses: a value with one decimal and " %".
package e.g.c.a.f;

import java.text.DecimalFormat;

public class g_2 extends h_2 {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public g_2() {
    }

    @Override
    public String a(float value) {
        return format.format(value) + " %";
    }
}
