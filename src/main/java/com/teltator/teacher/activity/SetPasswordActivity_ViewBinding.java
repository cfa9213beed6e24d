/*
 * Connects SetPasswordActivity's layout to its fields: the constructor finds each required view by
 * id in source and assigns it. It also gives the next button and the back area their own click
 * listeners, keeping both views here. unbind clears the fields and listeners, and throws on a
 * second call because it empties the stored activity first.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.SetPasswordNextClickListener;
import app.callback.SetPasswordBackClickListener;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  public SetPasswordActivity activity;

  public View btnNextView;
  public View llBackView;

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the description
    // string names the field in that error.
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    activity.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    activity.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    activity.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new SetPasswordNextClickListener(this, activity));
    activity.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tipsTitle, "field 'tipsTitle'", TextView.class);
    activity.tipsMsg = Utils.findRequiredViewAsType(source, R.id.tipsMsg, "field 'tipsMsg'", TextView.class);
    // llBack has no activity field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new SetPasswordBackClickListener(this, activity));
  }

  @Override
  public void unbind() {
    SetPasswordActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored activity is nulled before the fields are cleared, so calling unbind again fails
    // the null check above.
    this.activity = null;

    activity.etPassword = null;
    activity.etPasswordConfirm = null;
    activity.tvErrorMessage = null;
    activity.btnNext = null;
    activity.tipsTitle = null;
    activity.tipsMsg = null;

    // Clearing the listeners drops the views' references to listener objects that hold this
    // binding and the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
