package app.report;

import com.teltator.teacher.report.PersonalWorkReportActivity;

import app.util.DateUtils;

import e.g.c.a.f.h_2;

public class ValueAxisFormatter extends h_2 {

    public final PersonalWorkReportActivity activity;

    public ValueAxisFormatter(PersonalWorkReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Output is the superclass text for value, passed through DateUtils.trimTrailingZeros. The
     * stored activity plays no part in it.
     */
    @Override
    public String a(float value) {
        return DateUtils.trimTrailingZeros(super.a(value));
    }
}
