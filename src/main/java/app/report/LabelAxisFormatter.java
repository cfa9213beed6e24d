package app.report;

import com.teltator.teacher.report.PersonalWorkReportActivity;

import e.g.c.a.f.h_2;

import java.util.List;

public class LabelAxisFormatter extends h_2 {
    public final PersonalWorkReportActivity activity;
    /**
     * Items must be ChartEntry, or the cast below throws ClassCastException.
     */
    public final List labels;

    public LabelAxisFormatter(PersonalWorkReportActivity activity, List labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public String a(float value) {
        // The cast truncates toward zero, so 2.7 gives 2 and -0.5 gives 0.
        int index = (int) value;
        if (index < labels.size() && index >= 0) {
            return ((ChartEntry) labels.get(index)).getLabel();
        }
        // Outside the list, the axis gets null.
        return null;
    }
}
