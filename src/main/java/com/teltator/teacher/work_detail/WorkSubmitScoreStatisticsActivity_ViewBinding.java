/*
 * Binds WorkSubmitScoreStatisticsActivity's views: the constructor looks up each view id under
 * source and stores it in the matching field of the target activity, and hangs a
 * ScoreStatisticsClickListener, which gets both this binding and the target, on the back row.
 * unbind undoes this. It nulls the same fields, takes the listener off the back row and drops the
 * reference to the activity. The constructor must run before unbind, and unbind may run once. If
 * an id cannot be found, or has the wrong view type, the Utils lookups fail during construction,
 * so no field is left null.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.AnswerStatisticalView;

import app.workdetail.ui.ScoreStatisticsClickListener;

/**
 * Binds the views and the back click for WorkSubmitScoreStatisticsActivity. viewLlBack is kept so
 * unbind can detach its listener.
 */
public class WorkSubmitScoreStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public WorkSubmitScoreStatisticsActivity target;

  /**
   * The same view as target.llBack, held here because unbind clears the activity's field before it
   * removes the listener.
   */
  public View viewLlBack;

  public WorkSubmitScoreStatisticsActivity_ViewBinding(final WorkSubmitScoreStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // llBack is both a field and the click source, so it is looked up once and cast for the field.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new ScoreStatisticsClickListener(this, target));
    // These views are only fields and take no clicks, so findRequiredViewAsType does the lookup
    // and the cast in one call; the string names the field in the error if the id is absent or of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbHeigh = Utils.findRequiredViewAsType(source, R.id.rbHeigh, "field 'rbHeigh'", RadioButton.class);
    target.rbLow = Utils.findRequiredViewAsType(source, R.id.rbLow, "field 'rbLow'", RadioButton.class);
    target.rbFillUncommit = Utils.findRequiredViewAsType(source, R.id.rbFillUncommit, "field 'rbFillUncommit'", RadioButton.class);
    target.rbUncommit = Utils.findRequiredViewAsType(source, R.id.rbUncommit, "field 'rbUncommit'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rgSelect, "field 'rgSelect'", RadioGroup.class);
    target.asv = Utils.findRequiredViewAsType(source, R.id.asv, "field 'asv'", AnswerStatisticalView.class);
    target.llNoSubmit = Utils.findRequiredViewAsType(source, R.id.llNoSubmit, "field 'llNoSubmit'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", NestedScrollView.class);
    target.flWait = Utils.findRequiredViewAsType(source, R.id.flWait, "field 'flWait'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled through it.
    WorkSubmitScoreStatisticsActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rbAll = null;
    target.rbHeigh = null;
    target.rbLow = null;
    target.rbFillUncommit = null;
    target.rbUncommit = null;
    target.rgSelect = null;
    target.asv = null;
    target.llNoSubmit = null;
    target.llEmpty = null;
    target.llData = null;
    target.flWait = null;

    // Done through viewLlBack because target.llBack was nulled a few lines above.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
