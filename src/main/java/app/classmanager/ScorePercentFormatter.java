/*
 * Formats chart values as text with trailing zeros trimmed.
 */
package app.classmanager;

import com.teltator.teacher.home.WorkReportFragment;

import app.util.DateUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 数值 标签格式化器
 */
public class ScorePercentFormatter extends ValueFormatter  {

    public final WorkReportFragment workReportFragment;

    public ScorePercentFormatter(WorkReportFragment workReportFragment) {
        super();
        this.workReportFragment = workReportFragment;
    }

    @Override
    public String getFormattedValue(float value) {
        // The base ValueFormatter gives String.valueOf(value), e.g. "85.0" for 85, and that text
        // is passed through trimTrailingZeros.
        return DateUtils.trimTrailingZeros(super.getFormattedValue(value));
    }
}
