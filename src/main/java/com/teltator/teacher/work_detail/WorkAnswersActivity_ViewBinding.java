/*
 * Binds WorkAnswersActivity to its layout. The constructor looks up each required view by id and
 * type, stores it in the activity's matching field, and attaches a click listener to the back
 * view. unbind nulls those fields, detaches the listener and drops the activity reference.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.RightOrWrongStatisticalView;

import app.workdetail.ui.WorkAnswersClickListener;

public class WorkAnswersActivity_ViewBinding implements Unbinder {
  public WorkAnswersActivity target;

  public View viewBack;

  public WorkAnswersActivity_ViewBinding(final WorkAnswersActivity target, View source) {
    this.target = target;

    View view;
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.rvWrong = Utils.findRequiredViewAsType(source, R.id.rvWrong, "field 'rvWrong'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", NestedScrollView.class);
    target.bsv = Utils.findRequiredViewAsType(source, R.id.bsv, "field 'bsv'", RightOrWrongStatisticalView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rgSelect, "field 'rgSelect'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Only the back view gets a listener here; the radio group, chart and grids are wired in the
    // activity's initListener and initViews.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new WorkAnswersClickListener(this, target));
  }

  @Override
  public void unbind() {
    WorkAnswersActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.llNoData = null;
    target.rvWrong = null;
    target.rvRight = null;
    target.llData = null;
    target.bsv = null;
    target.rgSelect = null;
    target.tvTitle = null;

    // The listener was built with this binding and the activity; clearing it detaches both from
    // the back view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
