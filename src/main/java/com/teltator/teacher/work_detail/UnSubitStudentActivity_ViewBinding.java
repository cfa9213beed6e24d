/*
 * Wires UnSubitStudentActivity to its layout. The constructor looks up required views by id,
 * stores the list and title views on the activity, and attaches click listeners to the back and OK
 * views. It keeps those two views so that unbind can detach them. unbind then nulls the activity's
 * view fields and listeners and drops the activity reference.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.workdetail.ui.UnSubmitBackClickListener;
import app.workdetail.ui.UnSubmitCopyNameClickListener;

public class UnSubitStudentActivity_ViewBinding implements Unbinder {
  public UnSubitStudentActivity target;

  public View viewBack;

  public View viewCopy;

  public UnSubitStudentActivity_ViewBinding(final UnSubitStudentActivity target, View source) {
    this.target = target;

    View view;
    target.rvStudentData = Utils.findRequiredViewAsType(source, R.id.rvStudentData, "field 'rvStudentData'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
    // The string is the description findRequiredView reports in its error when the id is absent.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'toBackClick'");
    viewBack = view;
    view.setOnClickListener(new UnSubmitBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'copyName'");
    viewCopy = view;
    view.setOnClickListener(new UnSubmitCopyNameClickListener(this, target));
  }

  @Override
  public void unbind() {
    UnSubitStudentActivity target = this.target;
    // Because target is cleared next, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentData = null;
    target.llTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
