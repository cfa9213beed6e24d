package app.classmanager;

import com.teltator.teacher.home.WorkReportFragment;

import app.util.DateUtils;
import e.g.c.a.f.h_2;

/**
 * 数值 标签格式化器
 */
public class ScorePercentFormatter extends h_2  {

    public final WorkReportFragment workReportFragment;

    public ScorePercentFormatter(WorkReportFragment workReportFragment) {
        super();
        this.workReportFragment = workReportFragment;
    }

    @Override
    public String a(float value) {
        return DateUtils.trimTrailingZeros(super.a(value));
    }
}
