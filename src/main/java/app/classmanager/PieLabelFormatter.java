/*
 * Labels pie slices with the comment of the ReportItem whose rate equals the slice value.
 * ReportItem.checked marks items already used, so slices with equal values get different comments.
 */
package app.classmanager;

import com.teltator.teacher.home.WorkReportFragment;
import com.github.mikephil.charting.data.PieEntry;

import app.report.ReportItem;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

/**
 * 饼状图 标签格式化器
 */
public class PieLabelFormatter extends PercentFormatter {

    public final WorkReportFragment  workReportFragment;

    public final List entries;

    public PieLabelFormatter(WorkReportFragment workReportFragment,List entries) {
        super();
        this.workReportFragment = workReportFragment;
        this.entries = entries;
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // Floats are compared exactly. The first unchecked match is claimed, e.g. two items at 25
        // label two 25-valued slices in list order.
        for (ReportItem reportItem : (List<ReportItem>)entries){
            if(reportItem.getRate() == value && !reportItem.isChecked()){
                reportItem.setChecked(true);
                return reportItem.getComment();
            }
        }
        // 同值的项都已用过（图表重绘），重新开始分配
        ReportItem firstMatch = null;
        // Every match is already checked, so all matches are cleared and the first is reused: a
        // third call for 25 returns the first item again.
        for (ReportItem reportItem : (List<ReportItem>)entries){
            if(reportItem.getRate() == value){
                reportItem.setChecked(false);
                if(firstMatch == null){
                    firstMatch = reportItem;
                }
            }
        }
        if(firstMatch != null){
            firstMatch.setChecked(true);
            return firstMatch.getComment();
        }
        // No item has this rate, so the plain percent text is used.
        return super.getPieLabel(value, pieEntry);
    }

}
