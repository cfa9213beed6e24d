/*
 * Binds JoinClassActivity's code field and result list with ButterKnife, and attaches click
 * listeners to the back row and the search button. unbind clears the two fields and detaches both
 * listeners.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.JoinClassClickListener;
import app.callback.JoinClassSearchClickListener;

public class JoinClassActivity_ViewBinding implements Unbinder {
  public JoinClassActivity target;

  /**
   * llBack and tvSearch have no fields on the activity, so these references are the only way
   * unbind can reach them to remove their listeners.
   */
  public View viewLlBack;

  public View viewTvSearch;

  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    target.etClassCode = Utils.findRequiredViewAsType(source, R.id.etClassCode, "field 'etClassCode'", EditText.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new JoinClassClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new JoinClassSearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    JoinClassActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClassCode = null;
    target.rvClass = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
