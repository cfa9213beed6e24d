/*
 * Connects NewHomeFragment to its inflated layout: the constructor looks up each required view
 * under source by id, casts it to the field's type and stores it on the fragment, then attaches
 * click listeners to four views. Those four views are also kept here so unbind can detach their
 * listeners later. unbind may run only once; it clears every bound view field on the fragment and
 * the kept views, so the fragment drops its references to the layout.
 */
package com.teltator.teacher.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.fragment.listener.NewHomeCreateClassClickListener;
import app.fragment.listener.NewHomeCreateWorkClickListener;
import app.fragment.listener.NewHomeJoinClassClickListener;
import app.fragment.listener.NewHomeShowClassPopClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  public NewHomeFragment target;

  public View viewCreateClass;

  public View viewJoinClass;

  public View viewMore;

  public View viewArrangeWork;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with the quoted field description in the
    // message.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.llNoClass = Utils.findRequiredViewAsType(source, R.id.llNoClass, "field 'llNoClass'", LinearLayout.class);
    // Found and cast in two steps because the same view also receives a click listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnCreateClass, "field 'btnCreateClass' and method 'toCreateClass'");
    target.btnCreateClass = Utils.castView(view, R.id.btnCreateClass, "field 'btnCreateClass'", Button.class);
    viewCreateClass = view;
    // The listener gets both this binding and the fragment; its description string names
    // toCreateClass.
    view.setOnClickListener(new NewHomeCreateClassClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnJoinClass, "field 'btnJoinClass' and method 'toJoinClass'");
    target.btnJoinClass = Utils.castView(view, R.id.btnJoinClass, "field 'btnJoinClass'", Button.class);
    viewJoinClass = view;
    view.setOnClickListener(new NewHomeJoinClassClickListener(this, target));
    target.llCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.llCoordinatorLayout, "field 'llCoordinatorLayout'", CoordinatorLayout.class);
    target.llHomeHead = Utils.findRequiredViewAsType(source, R.id.llHomeHead, "field 'llHomeHead'", RelativeLayout.class);
    target.llSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.llSmartRefreshLayout, "field 'llSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoWork = Utils.findRequiredViewAsType(source, R.id.tvNoWork, "field 'tvNoWork'", TextView.class);
    target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rvWorkList, "field 'rvWorkList'", RecyclerView.class);
    target.llMagicIndicator = Utils.findRequiredViewAsType(source, R.id.llMagicIndicator, "field 'llMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'showClassPop'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new NewHomeShowClassPopClickListener(this, target));
    target.llMask = Utils.findRequiredViewAsType(source, R.id.llMask, "field 'llMask'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.noWorkLayout = Utils.findRequiredViewAsType(source, R.id.noWorkLayout, "field 'noWorkLayout'", RelativeLayout.class);
    // llArrangeWork has no field on the fragment; it is found only to attach the listener for
    // toCreateWork.
    view = Utils.findRequiredView(source, R.id.llArrangeWork, "method 'toCreateWork'");
    viewArrangeWork = view;
    view.setOnClickListener(new NewHomeCreateWorkClickListener(this, target));
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.llNoClass = null;
    target.btnCreateClass = null;
    target.btnJoinClass = null;
    target.llCoordinatorLayout = null;
    target.llHomeHead = null;
    target.llSmartRefreshLayout = null;
    target.tvNoWork = null;
    target.rvWorkList = null;
    target.llMagicIndicator = null;
    target.ivMore = null;
    target.llMask = null;
    target.vPlaceholder = null;
    target.appBarLayout = null;
    target.noWorkLayout = null;

    // Listeners are detached before the views are dropped, so the views no longer hold this
    // binding or the fragment.
    viewCreateClass.setOnClickListener(null);
    viewCreateClass = null;
    viewJoinClass.setOnClickListener(null);
    viewJoinClass = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewArrangeWork.setOnClickListener(null);
    viewArrangeWork = null;
  }
}
