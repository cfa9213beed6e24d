/*
 * Forwards each click on its bound view to the report activity's onViewClicked and passes the
 * clicked view along. DebouncingOnClickListener filters rapid repeat taps before doClick runs.
 */
package app.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.report.PersonalWorkReportActivity;
import com.teltator.teacher.report.PersonalWorkReportActivity_ViewBinding;

public class ReportViewClickC extends DebouncingOnClickListener {
  public final PersonalWorkReportActivity_ViewBinding binding;
  public final PersonalWorkReportActivity activity;

  public ReportViewClickC(PersonalWorkReportActivity_ViewBinding binding, PersonalWorkReportActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // No branching happens here, so the activity decides from the view what the click means.
    this.activity.onViewClicked(view);
  }
}
