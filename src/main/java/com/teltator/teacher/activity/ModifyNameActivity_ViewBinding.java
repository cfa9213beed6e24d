/*
 * Butter Knife binding for ModifyNameActivity. The constructor looks up each required view in
 * source, fills the activity's fields, and puts click listeners on btnNext and llBack. It keeps
 * those two views so unbind can detach the listeners. unbind clears every field it set and may run
 * once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.ModifyNameClickListener;
import app.callback.ModifyNameNextClickListener;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  public ModifyNameActivity target;

  public View btnNextView;

  public View backView;

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // One lookup serves btnNext both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new ModifyNameNextClickListener(this,target));
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tipsTitle, "field 'tipsTitle'", TextView.class);
    // llBack has no field on the activity; it is kept only in backView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ModifyNameClickListener(this,target));
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvErrorMessage = null;
    target.btnNext = null;
    target.tipsTitle = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
