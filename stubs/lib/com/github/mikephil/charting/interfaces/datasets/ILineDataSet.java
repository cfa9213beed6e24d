// Stand-in for MPAndroidChart's ILineDataSet: a data set a LineChart draws (LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
