/*
 * Binds the verify-code screen's views into the activity's fields and attaches click listeners to
 * the send, next and back views; unbind undoes all of this. Each lookup goes through ButterKnife's
 * Utils, which throws when the layout lacks the id, so the layout must contain every bound view.
 * The three clickable views are also kept in fields here so that unbind can detach their
 * listeners.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.VerificationCodeView;

import app.callback.VerifyCodeFirstClickListener;
import app.callback.VerifyCodeSecondClickListener;
import app.callback.VerifyCodeThirdClickListener;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  public VerifyCodeActivity target;

  public View tvSendView;
  public View btnNextView;
  /**
   * The back view has no field on the activity and is kept here only so its listener can be
   * removed.
   */
  public View llBackView;

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcvCode, "field 'vcvCode'", VerificationCodeView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    // findRequiredView followed by castView is used where the same view gets both a field and a
    // listener, so the lookup is done only once.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new VerifyCodeFirstClickListener(this, target));
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new VerifyCodeSecondClickListener(this, target));
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tipsTitle, "field 'tipsTitle'", TextView.class);
    target.tipsMsg = Utils.findRequiredViewAsType(source, R.id.tipsMsg, "field 'tipsMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new VerifyCodeThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // Reading and then clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcvCode = null;
    target.tvErrorMessage = null;
    target.tvPrompt = null;
    target.tvSend = null;
    target.tvSecond = null;
    target.btnNext = null;
    target.tipsTitle = null;
    target.tipsMsg = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at this binding and the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
