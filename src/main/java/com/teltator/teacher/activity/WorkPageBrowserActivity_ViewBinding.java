/*
 * Binds WorkPageBrowserActivity's views from a root view and wires up its two click targets. The
 * constructor looks up the pager, title text, title bar and delete text by id and assigns them to
 * the activity's fields. It then gives tvDelete and llBack listeners that hold both this binding
 * and the activity. Those two views are kept in fields so unbind can detach their listeners after
 * it nulls the activity's fields.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

import app.callback.WorkPageBrowserClickListener;
import app.callback.WorkPageBrowserViewClickListener;

public class WorkPageBrowserActivity_ViewBinding implements Unbinder {
  public WorkPageBrowserActivity target;

  public View viewTvDelete;

  public View viewLlBack;

  public WorkPageBrowserActivity_ViewBinding(final WorkPageBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    // tvDelete is found as a plain View first, so the same object can be cast into the field, kept
    // for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new WorkPageBrowserClickListener(this, target));
    // llBack only gets a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new WorkPageBrowserViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    WorkPageBrowserActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.tvDelete = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
