package app.report;

import com.teltator.teacher.report.PersonalWorkReportActivity;

import app.util.DateUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class ValueAxisFormatter extends ValueFormatter {

    public final PersonalWorkReportActivity activity;

    public ValueAxisFormatter(PersonalWorkReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Output is the superclass text for value, passed through DateUtils.trimTrailingZeros. The
     * stored activity plays no part in it.
     */
    @Override
    public String getFormattedValue(float value) {
        return DateUtils.trimTrailingZeros(super.getFormattedValue(value));
    }
}
