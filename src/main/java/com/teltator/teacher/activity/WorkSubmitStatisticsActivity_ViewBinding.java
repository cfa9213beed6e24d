/*
 * Fills the activity's annotated view fields with views looked up by id in a source view, and
 * hooks the three clickable views to listener objects; unbind later reverses all of it. The
 * constructor must finish before the activity touches any bound field. unbind may run only once:
 * it clears the target reference first, so a second call throws.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.WorkSubmitStatisticsClickListener;
import app.callback.WorkSubmitStatisticsCopyNamesClickListener;
import app.callback.WorkSubmitStatisticsBackClickListener;

public class WorkSubmitStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null marks bindings as already
   * cleared.
   */
  public WorkSubmitStatisticsActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  public View viewTvOk;

  public View viewBtnNext;

  public View viewLlBack;

  public WorkSubmitStatisticsActivity_ViewBinding(final WorkSubmitStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing from the layout, and the description
    // string is used in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    // Each clickable view gets its own listener object, built from this binding and the target.
    view.setOnClickListener(new WorkSubmitStatisticsClickListener(this, target));
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.tlModeMenu = Utils.findRequiredViewAsType(source, R.id.tlModeMenu, "field 'tlModeMenu'", TabLayout.class);
    target.llNoSubmit = Utils.findRequiredViewAsType(source, R.id.llNoSubmit, "field 'llNoSubmit'", LinearLayout.class);
    target.recyclerViewSubmit = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubmit, "field 'recyclerViewSubmit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new WorkSubmitStatisticsCopyNamesClickListener(this, target));
    target.llSubmitData = Utils.findRequiredViewAsType(source, R.id.llSubmitData, "field 'llSubmitData'", LinearLayout.class);
    target.flSubmit = Utils.findRequiredViewAsType(source, R.id.flSubmit, "field 'flSubmit'", FrameLayout.class);
    target.llNoUnSubmit = Utils.findRequiredViewAsType(source, R.id.llNoUnSubmit, "field 'llNoUnSubmit'", LinearLayout.class);
    target.recyclerViewUnSubmit = Utils.findRequiredViewAsType(source, R.id.recyclerViewUnSubmit, "field 'recyclerViewUnSubmit'", RecyclerView.class);
    target.llUnSubmitData = Utils.findRequiredViewAsType(source, R.id.llUnSubmitData, "field 'llUnSubmitData'", LinearLayout.class);
    target.flUnSubmit = Utils.findRequiredViewAsType(source, R.id.flUnSubmit, "field 'flUnSubmit'", FrameLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
    target.srlSubmit = Utils.findRequiredViewAsType(source, R.id.srlSubmit, "field 'srlSubmit'", SmartRefreshLayout.class);
    target.srlSubmitUnSubmit = Utils.findRequiredViewAsType(source, R.id.srlSubmitUnSubmit, "field 'srlSubmitUnSubmit'", SmartRefreshLayout.class);
    // llBack has no field in the activity, so this reference is the only one that is kept.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new WorkSubmitStatisticsBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    WorkSubmitStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated call fails at the check above
    // instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvOk = null;
    target.llEmpty = null;
    target.tlModeMenu = null;
    target.llNoSubmit = null;
    target.recyclerViewSubmit = null;
    target.btnNext = null;
    target.llSubmitData = null;
    target.flSubmit = null;
    target.llNoUnSubmit = null;
    target.recyclerViewUnSubmit = null;
    target.llUnSubmitData = null;
    target.flUnSubmit = null;
    target.llData = null;
    target.llTitle = null;
    target.srlSubmit = null;
    target.srlSubmitUnSubmit = null;

    // The listeners are removed from the views, and the view references are then dropped.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
