/*
 * Binds the student-list screen's views to InstitutionsStudentActivity with ButterKnife. The
 * constructor looks up each required view in source, stores it on the activity and attaches a
 * click listener to the back row. unbind reverses this and may run only once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.InstitutionsStudentClickListener;

public class InstitutionsStudentActivity_ViewBinding implements Unbinder {
  public InstitutionsStudentActivity target;

  /**
   * Kept apart from target.llBack so unbind can still detach the click listener after the
   * activity's fields are cleared.
   */
  public View viewLlBack;

  public InstitutionsStudentActivity_ViewBinding(final InstitutionsStudentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if the layout lacks llBack, and castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new InstitutionsStudentClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llNoStudent = Utils.findRequiredViewAsType(source, R.id.llNoStudent, "field 'llNoStudent'", LinearLayout.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstitutionsStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call hits the check above and throws.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.llEmpty = null;
    target.llNoStudent = null;
    target.rvStudent = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
