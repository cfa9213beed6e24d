/*
 * Binds the views of a work-report fragment layout to fields of the fragment and attaches click
 * listeners, then undoes both on unbind. The constructor looks up each view by resource id in the
 * given root view and stores it on the target. Nine clickable views are also kept in fields of
 * this binding so unbind can detach their listeners, and each listener is built with both this
 * binding and the target. unbind must run only after the constructor and only once, because a
 * second call throws.
 */
package com.teltator.teacher.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import app.classmanager.WorkReportClickListenerE;
import app.classmanager.WorkReportClickListenerD;
import app.classmanager.WorkReportClickListenerC;
import app.classmanager.WorkReportClickListenerB;
import app.classmanager.WorkReportClickListenerF;
import app.classmanager.ReportClickListenerB;
import app.classmanager.ReportClickListener;
import app.classmanager.ReportClickListenerC;
import app.classmanager.WorkReportClickListenerA;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkReportFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  public WorkReportFragment target;

  /**
   * Clickable views are held here rather than only on the target, since five of them have no
   * target field at all, so that unbind can still reach them to remove their listeners.
   */
  public View viewBtWeekReport;

  public View viewBtSemesterReport;

  public View viewIvPre;

  public View viewIvNext;

  public View viewLlChooseGrade;

  public View viewBtShareWeekReport;

  public View viewLlSortCommit;

  public View viewLlSortAvage;

  public View viewLlSortConnect;

  /**
   * source is the inflated root in which the ids are searched. Every lookup is required: if an id
   * is absent, or the view is not of the requested class, the ButterKnife helper throws and puts
   * the description string in the message. A layout change that drops or retypes one of these
   * views therefore fails here rather than later.
   */
  public WorkReportFragment_ViewBinding(final WorkReportFragment target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, the untyped view is found once, cast for
    // the field, kept for unbind and given its listener, so the same view is not looked up twice.
    view = Utils.findRequiredView(source, R.id.btWeekReport, "field 'btWeekReport' and method 'onViewClicked'");
    target.btWeekReport = Utils.castView(view, R.id.btWeekReport, "field 'btWeekReport'", TextView.class);
    viewBtWeekReport = view;
    view.setOnClickListener(new WorkReportClickListenerA(this,target));
    view = Utils.findRequiredView(source, R.id.btSemesterReport, "field 'btSemesterReport' and method 'onViewClicked'");
    target.btSemesterReport = Utils.castView(view, R.id.btSemesterReport, "field 'btSemesterReport'", TextView.class);
    viewBtSemesterReport = view;
    view.setOnClickListener(new WorkReportClickListenerB(this,target));
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tvTimeInfo, "field 'tvTimeInfo'", TextView.class);
    // The chart ids do not follow field order: chart2 is the pie chart, chart1 the average line
    // chart and chart3 the trend line chart.
    target.scoreDistributionPc = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'scoreDistributionPc'", PieChart.class);
    target.scoreAverageLc = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'scoreAverageLc'", LineChart.class);
    target.scoreTrendLc = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'scoreTrendLc'", LineChart.class);
    target.ivChooseGradeFlag = Utils.findRequiredViewAsType(source, R.id.ivChooseGradeFlag, "field 'ivChooseGradeFlag'", ImageView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.llShareWeekReport = Utils.findRequiredViewAsType(source, R.id.llShareWeekReport, "field 'llShareWeekReport'", LinearLayout.class);
    target.llMagicIndicator = Utils.findRequiredViewAsType(source, R.id.llMagicIndicator, "field 'llMagicIndicator'", MagicIndicator.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tvWorkNumber, "field 'tvWorkNumber'", TextView.class);
    target.tvSubmissionRate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionRate, "field 'tvSubmissionRate'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tvAverage, "field 'tvAverage'", TextView.class);
    target.tvSwitchInfo = Utils.findRequiredViewAsType(source, R.id.tvSwitchInfo, "field 'tvSwitchInfo'", TextView.class);
    target.tvTotalErrorNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalErrorNumber, "field 'tvTotalErrorNumber'", TextView.class);
    target.tvHighError = Utils.findRequiredViewAsType(source, R.id.tvHighError, "field 'tvHighError'", TextView.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rvStudentList, "field 'rvStudentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivPre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.ivPre, "field 'ivPre'", ImageView.class);
    viewIvPre = view;
    view.setOnClickListener(new WorkReportClickListenerC(this,target));
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new WorkReportClickListenerD(this,target));
    // From here on the views are only click targets. They are found and given listeners but never
    // stored on the fragment, so the binding fields are their only reference.
    view = Utils.findRequiredView(source, R.id.llChooseGrade, "method 'onViewClicked'");
    viewLlChooseGrade = view;
    view.setOnClickListener(new WorkReportClickListenerE(this,target));
    view = Utils.findRequiredView(source, R.id.btShareWeekReport, "method 'onViewClicked'");
    viewBtShareWeekReport = view;
    view.setOnClickListener(new WorkReportClickListenerF(this,target));
    view = Utils.findRequiredView(source, R.id.llSortCommit, "method 'onViewClicked'");
    viewLlSortCommit = view;
    view.setOnClickListener(new ReportClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.llSortAvage, "method 'onViewClicked'");
    viewLlSortAvage = view;
    view.setOnClickListener(new ReportClickListenerB(this,target));
    view = Utils.findRequiredView(source, R.id.llSortConnect, "method 'onViewClicked'");
    viewLlSortConnect = view;
    view.setOnClickListener(new ReportClickListenerC(this,target));
  }

  @Override
  public void unbind() {
    WorkReportFragment target = this.target;
    // Clearing target before anything else makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected even while the fragment object
    // lives on.
    target.btWeekReport = null;
    target.btSemesterReport = null;
    target.tvTimeInfo = null;
    target.scoreDistributionPc = null;
    target.scoreAverageLc = null;
    target.scoreTrendLc = null;
    target.ivChooseGradeFlag = null;
    target.tvGradeName = null;
    target.llShareWeekReport = null;
    target.llMagicIndicator = null;
    target.ivMore = null;
    target.tvWorkNumber = null;
    target.tvSubmissionRate = null;
    target.tvAverage = null;
    target.tvSwitchInfo = null;
    target.tvTotalErrorNumber = null;
    target.tvHighError = null;
    target.rvStudentList = null;
    target.ivPre = null;
    target.ivNext = null;

    // Removing each listener drops the listener objects, which were given this binding and the
    // fragment, from views that may outlive the binding.
    viewBtWeekReport.setOnClickListener(null);
    viewBtWeekReport = null;
    viewBtSemesterReport.setOnClickListener(null);
    viewBtSemesterReport = null;
    viewIvPre.setOnClickListener(null);
    viewIvPre = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewLlChooseGrade.setOnClickListener(null);
    viewLlChooseGrade = null;
    viewBtShareWeekReport.setOnClickListener(null);
    viewBtShareWeekReport = null;
    viewLlSortCommit.setOnClickListener(null);
    viewLlSortCommit = null;
    viewLlSortAvage.setOnClickListener(null);
    viewLlSortAvage = null;
    viewLlSortConnect.setOnClickListener(null);
    viewLlSortConnect = null;
  }
}
