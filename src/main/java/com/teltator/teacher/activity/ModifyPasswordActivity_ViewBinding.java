/*
 * Butter Knife binding for ModifyPasswordActivity. The constructor looks up the three password
 * fields and btnNext in source, assigns them to the activity, and sets click listeners on btnNext
 * and llBack. It holds those two views for unbind. unbind clears the fields and listeners and may
 * run once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.ModifyPasswordClickListener;
import app.callback.ModifyPasswordBackClickListener;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  public ModifyPasswordActivity target;

  public View btnNextView;

  public View backView;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    // One lookup serves btnNext both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new ModifyPasswordClickListener(this,target));
    // llBack gets no activity field; only backView keeps it, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ModifyPasswordBackClickListener(this,target));
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
