/*
 * Turns an axis value into text by using it as an index into a list of ChartEntry objects and
 * returning that entry's label.
 */
package app.report;

import com.teltator.teacher.report.PersonalWorkReportActivity;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LabelAxisFormatter extends ValueFormatter {
    public final PersonalWorkReportActivity activity;
    public final List labels;

    public LabelAxisFormatter(PersonalWorkReportActivity activity, List labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2.7 becomes index 2 and -0.5 becomes index 0.
        int index = (int) value;
        if (index < labels.size() && index >= 0) {
            return ((ChartEntry) labels.get(index)).getLabel();
        }
        // Positions outside the list, such as 5 when there are three labels, get null.
        return null;
    }
}
