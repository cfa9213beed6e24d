/*
 * Binds the browser's title and WebView into the activity and attaches a click listener to the
 * back view; unbind undoes both. A missing id makes the lookup throw.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.WebBrowserClickListener;

public class WebBrowserActivity_ViewBinding implements Unbinder {
  public WebBrowserActivity target;

  /**
   * Kept only so unbind can detach the back listener, since the activity has no field for this
   * view.
   */
  public View llBackView;

  public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new WebBrowserClickListener(this, target));
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
