// Stand-in for MPAndroidChart's YAxis: a vertical axis, on the left or right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
