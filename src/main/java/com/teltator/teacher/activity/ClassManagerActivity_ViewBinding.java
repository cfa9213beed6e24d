/*
 * Fills ClassManagerActivity's view fields from the inflated layout and sends clicks on back,
 * more, create and join to four listener objects, each built with this binding and the target.
 * unbind undoes this: it nulls the target's view fields and detaches and drops each clicked view.
 * It may run only once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClassManagerActionClickListener;
import app.callback.ClassManagerOnClickListener;
import app.callback.ClassManagerTapListener;
import app.callback.ClassManagerViewClickListener;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ClassManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that is how a second unbind is detected.
   */
  public ClassManagerActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the target's
   * fields are cleared.
   */
  public View viewLlBack;

  public View viewIvMore;

  public View viewBtnCreateClass;

  public View viewBtnJoinClass;

  /**
   * Each findRequired call fails if the layout lacks the id, and its message names the field or
   * method that needed it.
   */
  public ClassManagerActivity_ViewBinding(final ClassManagerActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivMore is looked up once, cast into the target field, kept for unbind and wired for clicks.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new ClassManagerActionClickListener(this, target));
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // llBack has no target field. The view is only kept here and given its click listener.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new ClassManagerOnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnCreateClass, "method 'onViewClicked'");
    viewBtnCreateClass = view;
    view.setOnClickListener(new ClassManagerTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnJoinClass, "method 'onViewClicked'");
    viewBtnJoinClass = view;
    view.setOnClickListener(new ClassManagerViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    ClassManagerActivity target = this.target;
    // A second call throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared before the listeners are detached. classList and the
    // popups on the target are left as they are.
    target.refreshLayout = null;
    target.ivMore = null;
    target.stickyListHeadersListView = null;
    target.llEmpty = null;
    target.llNoData = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnCreateClass.setOnClickListener(null);
    viewBtnCreateClass = null;
    viewBtnJoinClass.setOnClickListener(null);
    viewBtnJoinClass = null;
  }
}
