/*
 * Connects the search-result layout to SearchBookResultActivity: the constructor finds each
 * required view by id in source and assigns it to the matching activity field. It then attaches a
 * separate click listener to the close icon, the cancel text and the feedback text, keeping those
 * three views here. unbind clears the activity's fields and the listeners, and can run only once
 * because it empties target first and throws when target is already null.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.SearchBookResultClickListener;
import app.callback.SearchBookResultTapListener;
import app.callback.SearchBookResultFeedbackClickListener;

public class SearchBookResultActivity_ViewBinding implements Unbinder {
  public SearchBookResultActivity target;

  public View ivCloseView;
  public View tvCancelView;
  public View tvFeedbackView;

  public SearchBookResultActivity_ViewBinding(final SearchBookResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // description string goes into that error.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new SearchBookResultClickListener(this, target));
    // tvCancel and tvFeedback have no activity fields, so their views are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new SearchBookResultTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new SearchBookResultFeedbackClickListener(this, target));
  }

  @Override
  public void unbind() {
    SearchBookResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above rather
    // than running twice.
    this.target = null;

    target.etKey = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llHasData = null;
    target.llNoData = null;
    target.llTitle = null;
    target.ivClose = null;

    // Removing the listeners drops the views' references to listener objects holding this binding
    // and the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
