/*
 * Butter Knife binding for MyFavoriteActivity. The constructor looks up the two tab labels, both
 * RecyclerViews, both refresh layouts and the four empty-state layouts in source, and assigns them
 * to the activity. It sets click listeners on the two tab labels and on llBack, keeping those
 * three views so unbind can detach them. Every lookup uses a required-view helper, so a layout
 * that lacks one of these ids fails during binding rather than later in the activity. unbind nulls
 * every field it assigned, removes the three listeners and may run once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.MyFavoriteClickListener;
import app.callback.MyFavoriteRecommendClickListener;
import app.callback.MyFavoriteBackClickListener;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  public MyFavoriteActivity target;

  public View myFavoriteView;

  public View recommendFavoriteView;

  public View backView;

  public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
    this.target = target;

    View view;
    // Each tab label is found once and used both as the typed field and as the click target, with
    // its own listener class.
    view = Utils.findRequiredView(source, R.id.tvMyFavorite, "field 'tvMyFavorite' and method 'onViewClicked'");
    target.tvMyFavorite = Utils.castView(view, R.id.tvMyFavorite, "field 'tvMyFavorite'", TextView.class);
    myFavoriteView = view;
    view.setOnClickListener(new MyFavoriteClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tvRecommendFavorite, "field 'tvRecommendFavorite' and method 'onViewClicked'");
    target.tvRecommendFavorite = Utils.castView(view, R.id.tvRecommendFavorite, "field 'tvRecommendFavorite'", TextView.class);
    recommendFavoriteView = view;
    view.setOnClickListener(new MyFavoriteRecommendClickListener(this,target));
    // The remaining views are plain fields with no click handling, so only their typed lookup is
    // needed.
    target.rvMyFavarite = Utils.findRequiredViewAsType(source, R.id.rvMyFavarite, "field 'rvMyFavarite'", RecyclerView.class);
    target.rvRecommendFavorite = Utils.findRequiredViewAsType(source, R.id.rvRecommendFavorite, "field 'rvRecommendFavorite'", RecyclerView.class);
    target.refreshLayoutMy = Utils.findRequiredViewAsType(source, R.id.refreshLayoutMy, "field 'refreshLayoutMy'", SmartRefreshLayout.class);
    target.refreshLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.refreshLayoutRecommend, "field 'refreshLayoutRecommend'", SmartRefreshLayout.class);
    target.llMyNone = Utils.findRequiredViewAsType(source, R.id.llMyNone, "field 'llMyNone'", LinearLayout.class);
    target.llRecommendNone = Utils.findRequiredViewAsType(source, R.id.llRecommendNone, "field 'llRecommendNone'", LinearLayout.class);
    target.llEmptyMy = Utils.findRequiredViewAsType(source, R.id.llEmptyMy, "field 'llEmptyMy'", LinearLayout.class);
    target.llEmptyRecommend = Utils.findRequiredViewAsType(source, R.id.llEmptyRecommend, "field 'llEmptyRecommend'", LinearLayout.class);
    // llBack has no activity field; it is kept only in backView so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new MyFavoriteBackClickListener(this,target));
  }

  @Override
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyFavorite = null;
    target.tvRecommendFavorite = null;
    target.rvMyFavarite = null;
    target.rvRecommendFavorite = null;
    target.refreshLayoutMy = null;
    target.refreshLayoutRecommend = null;
    target.llMyNone = null;
    target.llRecommendNone = null;
    target.llEmptyMy = null;
    target.llEmptyRecommend = null;

    // Listeners are removed before the held views are dropped, so the views no longer point back
    // to this binding and its target.
    myFavoriteView.setOnClickListener(null);
    myFavoriteView = null;
    recommendFavoriteView.setOnClickListener(null);
    recommendFavoriteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
