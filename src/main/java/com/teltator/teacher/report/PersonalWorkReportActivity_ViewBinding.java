/*
 * Wires a report activity to its inflated layout. The constructor looks up each required view
 * under the source root, stores thirteen of them in the activity's fields, and gives six views
 * click listeners built from this binding and the activity. The clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. The constructor must
 * run after the layout exists, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.teltator.teacher.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.github.mikephil.charting.charts.LineChart;

import app.report.ReportViewClickA;
import app.report.ReportViewClickB;
import app.report.ReportViewClickC;
import app.report.ReportViewClickD;
import app.report.ReportViewClickE;
import app.report.ReportViewClickF;

public class PersonalWorkReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public PersonalWorkReportActivity target;

  /**
   * Each view field here keeps a clickable view so unbind can clear its listener. The back and
   * grade-chooser views have no activity field, so these are their only references in this
   * binding.
   */
  public View viewWeekReport;

  public View viewSemesterReport;

  public View viewPre;

  public View viewNext;

  public View viewBack;

  public View viewChooseGrade;

  public PersonalWorkReportActivity_ViewBinding(final PersonalWorkReportActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is first looked up untyped so the same instance can
    // be cast into the activity field, kept here, and given its listener.
    View view;
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tvTimeInfo, "field 'tvTimeInfo'", TextView.class);
    // The view with id chart3 fills the doubleChart field. findRequiredViewAsType throws an
    // exception naming the field if the id is missing or the type differs.
    target.doubleChart = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'doubleChart'", LineChart.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btWeekReport, "field 'btWeekReport' and method 'onViewClicked'");
    target.btWeekReport = Utils.castView(view, R.id.btWeekReport, "field 'btWeekReport'", TextView.class);
    viewWeekReport = view;
    view.setOnClickListener(new ReportViewClickA(this, target));
    view = Utils.findRequiredView(source, R.id.btSemesterReport, "field 'btSemesterReport' and method 'onViewClicked'");
    target.btSemesterReport = Utils.castView(view, R.id.btSemesterReport, "field 'btSemesterReport'", TextView.class);
    viewSemesterReport = view;
    view.setOnClickListener(new ReportViewClickB(this, target));
    target.ivChooseGradeFlag = Utils.findRequiredViewAsType(source, R.id.ivChooseGradeFlag, "field 'ivChooseGradeFlag'", ImageView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.ivPre, "field 'ivPre'", ImageView.class);
    viewPre = view;
    view.setOnClickListener(new ReportViewClickC(this, target));
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new ReportViewClickD(this, target));
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tvWorkNumber, "field 'tvWorkNumber'", TextView.class);
    target.tvSubmissionRate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionRate, "field 'tvSubmissionRate'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tvAverage, "field 'tvAverage'", TextView.class);
    // The back row is bound only for its click, so it is looked up but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new ReportViewClickE(this, target));
    view = Utils.findRequiredView(source, R.id.llChooseGrade, "method 'onViewClicked'");
    viewChooseGrade = view;
    view.setOnClickListener(new ReportViewClickF(this, target));
  }

  @Override
  public void unbind() {
    PersonalWorkReportActivity target = this.target;
    // Guards against a second unbind. this.target is cleared on the next line, so any later call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeInfo = null;
    target.doubleChart = null;
    target.tvTitle = null;
    target.tvStudentName = null;
    target.btWeekReport = null;
    target.btSemesterReport = null;
    target.ivChooseGradeFlag = null;
    target.tvGradeName = null;
    target.ivPre = null;
    target.ivNext = null;
    target.tvWorkNumber = null;
    target.tvSubmissionRate = null;
    target.tvAverage = null;

    // Listeners are detached before the references are dropped, so the views no longer point at
    // this binding or the activity.
    viewWeekReport.setOnClickListener(null);
    viewWeekReport = null;
    viewSemesterReport.setOnClickListener(null);
    viewSemesterReport = null;
    viewPre.setOnClickListener(null);
    viewPre = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChooseGrade.setOnClickListener(null);
    viewChooseGrade = null;
  }
}
