/*
 * Connects the fragment's fields and click handlers to the inflated layout and disconnects them
 * again. The constructor looks up four required views as typed fields. It also gives the create
 * and add buttons listeners that hold both this binding and the fragment. unbind nulls those
 * fields and removes the listeners, and calling it a second time throws.
 */
package com.teltator.teacher.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.classmanager.ClassManagerAddClassClickListener;
import app.classmanager.ClassManagerClickListener;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ClassManagerFragment_ViewBinding implements Unbinder {
  public ClassManagerFragment target;

  /**
   * Both button views are kept so unbind can remove their click listeners.
   */
  public View createClassView;

  public View addClassView;

  public ClassManagerFragment_ViewBinding(final ClassManagerFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCreateClass, "method 'onViewClicked'");
    createClassView = view;
    view.setOnClickListener(new ClassManagerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llAddClass, "method 'onViewClicked'");
    addClassView = view;
    view.setOnClickListener(new ClassManagerAddClassClickListener(this, target));
  }

  @Override
  
  public void unbind() {
    ClassManagerFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stickyListHeadersListView = null;
    target.llEmpty = null;
    target.llNoData = null;

    createClassView.setOnClickListener(null);
    createClassView = null;
    addClassView.setOnClickListener(null);
    addClassView = null;
  }
}
