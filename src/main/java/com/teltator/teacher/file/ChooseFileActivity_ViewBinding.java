/*
 * Wires ChooseFileActivity's layout views into its fields and attaches click listeners to btnOk
 * and llBack, keeping both view references so that unbind can detach the listeners later.
 */
package com.teltator.teacher.file;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.google.android.material.tabs.TabLayout;

import app.filechooser.ChooseFileSecondClickListener;
import app.filechooser.ChooseFileClickListener;

public class ChooseFileActivity_ViewBinding implements Unbinder {
  public ChooseFileActivity target;

  public View btnOkView;
  public View llBackView;

  /**
   * Throws through Utils when a required view id is missing from source. llBack gets a listener
   * but has no field on the target; its only reference is llBackView here.
   */
  public ChooseFileActivity_ViewBinding(final ChooseFileActivity target, View source) {
    this.target = target;

    View view;
    target.tlModeMenu = Utils.findRequiredViewAsType(source, R.id.tlModeMenu, "field 'tlModeMenu'", TabLayout.class);
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recyclerViewData, "field 'recyclerViewData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new ChooseFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new ChooseFileSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseFileActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlModeMenu = null;
    target.recyclerViewData = null;
    target.btnOk = null;

    // Removing the listeners means the views no longer hold references to the listener objects
    // built from this binding and target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
