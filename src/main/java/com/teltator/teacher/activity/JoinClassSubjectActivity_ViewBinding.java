/*
 * Binds JoinClassSubjectActivity's Next button and subject grid with ButterKnife, and attaches
 * click listeners to Next and to the back row. unbind nulls those fields, removes both listeners
 * and may be called only once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.JoinClassSubjectViewClickListener;
import app.callback.JoinClassSubjectOnClickListener;

public class JoinClassSubjectActivity_ViewBinding implements Unbinder {
  public JoinClassSubjectActivity target;

  /**
   * The same view as target.btnNext, kept here so unbind can remove its listener after that field
   * is nulled.
   */
  public View viewBtnNext;

  /**
   * The back row has no field on the activity, so this is the only reference unbind uses to detach
   * it.
   */
  public View viewLlBack;

  public JoinClassSubjectActivity_ViewBinding(final JoinClassSubjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new JoinClassSubjectViewClickListener(this, target));
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new JoinClassSubjectOnClickListener(this, target));
  }

  @Override
  public void unbind() {
    JoinClassSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.rvSubject = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
