/*
 * Turns a chart axis value into the label of the ChartEntry at that index.
 */
package app.classmanager;

import com.teltator.teacher.home.WorkReportFragment;

import app.report.ChartEntry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * 按下标取标签的格式化器
 */
public class ReportLabelFormatter extends ValueFormatter {

    public final WorkReportFragment workReportFragment;

    public final List entries;

    public ReportLabelFormatter(WorkReportFragment workReportFragment, List entries) {
        super();
        this.workReportFragment = workReportFragment;
        this.entries = entries;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, e.g. 2.7 gives index 2. Indexes outside the list give a
        // null label.
        int index = (int)value;
        if(index < entries.size() && index >= 0){
            return ((ChartEntry)entries.get(index)).getLabel();
        }
        return null;
    }

}
