package app.core;

import com.teltator.teacher.R;

/**
 * The attribute arrays the custom views read their XML attributes from. Each view reads by index,
 * so the order of the attributes in res/values/attrs.xml counts.
 */
public class WaveViewStyleables {

    /** centerLineColor, centerLineWidth, lineColor, lineSpace, lineWidth, waveType. */
    public static final int[] WaveView = R.styleable.WaveView;

    /** maxHeight. */
    public static final int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
}
