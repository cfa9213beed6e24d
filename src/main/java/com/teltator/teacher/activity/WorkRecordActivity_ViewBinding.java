/*
 * Binds WorkRecordActivity's views from a root view. Each field is looked up by id and typed, and
 * ivMore and llBack get click listeners that hold this binding and the activity. The two clickable
 * views are kept in fields so unbind can detach their listeners after nulling every view field on
 * the activity. A second unbind throws IllegalStateException because target is cleared first.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.WorkRecordBackClickListener;
import app.callback.WorkRecordMoreClickListener;

public class WorkRecordActivity_ViewBinding implements Unbinder {
  public WorkRecordActivity target;

  public View viewIvMore;

  public View viewLlBack;

  public WorkRecordActivity_ViewBinding(final WorkRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvAllowMakeUp = Utils.findRequiredViewAsType(source, R.id.tvAllowMakeUp, "field 'tvAllowMakeUp'", TextView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerViewVoice = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoice, "field 'recyclerViewVoice'", RecyclerView.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideo, "field 'recyclerViewVideo'", RecyclerView.class);
    // ivMore is found as a plain View, so the same object can be cast into the field, kept for
    // unbind and given its listener; if the view is missing, the lookup throws.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new WorkRecordMoreClickListener(this, target));
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", NestedScrollView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // llBack only gets a listener, and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new WorkRecordBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    WorkRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirteen fields set in the constructor is nulled, so the activity holds none of
    // these views after unbinding.
    target.tvTitle = null;
    target.tvClass = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAllowMakeUp = null;
    target.recyclerViewContent = null;
    target.tvContent = null;
    target.recyclerViewVoice = null;
    target.recyclerViewVideo = null;
    target.ivMore = null;
    target.rlData = null;
    target.llEmpty = null;
    target.llTitle = null;

    // Listeners are removed through the stored views because the activity's ivMore field is
    // already null here, and llBack never had a field.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
