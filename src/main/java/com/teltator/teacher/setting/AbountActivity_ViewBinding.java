/*
 * Connects the about activity to its layout. Two text views are stored in the activity's fields,
 * and four rows get click listeners built from this binding and the activity. Those rows are kept
 * only here so unbind can detach each listener, and unbind throws if it is called a second time.
 */
package com.teltator.teacher.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.setting.AboutViewClickA;
import app.setting.AboutViewClickB;
import app.setting.AboutViewClickC;
import app.setting.AboutViewClickD;

public class AbountActivity_ViewBinding implements Unbinder {
  public AbountActivity target;

  public View viewBack;

  public View viewOptionMobile;

  public View viewOptionUseAgree;

  public View viewOptionPrivateAgree;

  public AbountActivity_ViewBinding(final AbountActivity target, View source) {
    this.target = target;

    View view;
    target.tvAbountInfo = Utils.findRequiredViewAsType(source, R.id.tvAbountInfo, "field 'tvAbountInfo'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // Rows bound only for clicks are looked up but not cast, since the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new AboutViewClickA(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionMobile, "method 'onViewClicked'");
    viewOptionMobile = view;
    view.setOnClickListener(new AboutViewClickB(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionUseAgree, "method 'onViewClicked'");
    viewOptionUseAgree = view;
    view.setOnClickListener(new AboutViewClickC(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionPrivateAgree, "method 'onViewClicked'");
    viewOptionPrivateAgree = view;
    view.setOnClickListener(new AboutViewClickD(this, target));
  }

  @Override
  public void unbind() {
    AbountActivity target = this.target;
    // Clearing this.target on the next line makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbountInfo = null;
    target.tvMobile = null;

    // Listeners are removed before the references are dropped, so the rows stop holding this
    // binding and the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOptionMobile.setOnClickListener(null);
    viewOptionMobile = null;
    viewOptionUseAgree.setOnClickListener(null);
    viewOptionUseAgree = null;
    viewOptionPrivateAgree.setOnClickListener(null);
    viewOptionPrivateAgree = null;
  }
}
