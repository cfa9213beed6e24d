/*
 * Connects the account settings activity to its layout. The constructor stores seven views in the
 * activity's fields and gives nine views click listeners built from this binding and the activity.
 * Views that are both fields and click targets are found once and then cast, so the field and the
 * listener share one instance. Every clickable view is also kept in this object; unbind clears the
 * activity's fields, then detaches and drops each listener, and a second unbind throws
 * IllegalStateException.
 */
package com.teltator.teacher.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.setting.AccountViewClickA;
import app.setting.AccountViewClickB;
import app.setting.AccountViewClickC;
import app.setting.AccountViewClickD;
import app.setting.AccountViewClickE;
import app.setting.AccountViewClickF;
import app.setting.AccountViewClickG;
import app.setting.AccountViewClickH;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that null is what marks the bindings as
   * cleared.
   */
  public AccountSettingActivity target;

  /**
   * These nine references exist so unbind can reach each clicked view, including rows that have no
   * field on the activity.
   */
  public View viewBack;

  public View viewCancelAccount;

  public View viewNext;

  public View viewChangeMobile;

  public View viewChangePassword;

  public View viewCleanCache;

  public View viewPersonal;

  public View viewVersionUpdate;

  public View viewAbout;

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // The lookup message names both the field and the method, so a missing view reports what it
    // was needed for.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new AccountViewClickA(this, target));
    view = Utils.findRequiredView(source, R.id.llCancelAccount, "field 'llCancelAccount' and method 'onViewClicked'");
    target.llCancelAccount = Utils.castView(view, R.id.llCancelAccount, "field 'llCancelAccount'", LinearLayout.class);
    viewCancelAccount = view;
    view.setOnClickListener(new AccountViewClickB(this, target));
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new AccountViewClickC(this, target));
    target.tvMem = Utils.findRequiredViewAsType(source, R.id.tvMem, "field 'tvMem'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'", TextView.class);
    // From here on the rows are click-only: each is looked up, stored in this binding and given a
    // listener, without any cast.
    view = Utils.findRequiredView(source, R.id.llChangeMobile, "method 'onViewClicked'");
    viewChangeMobile = view;
    view.setOnClickListener(new AccountViewClickD(this, target));
    view = Utils.findRequiredView(source, R.id.llChangePassword, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new AccountViewClickE(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionCleanCache, "method 'onViewClicked'");
    viewCleanCache = view;
    view.setOnClickListener(new AccountViewClickF(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionVersionUpdate, "method 'onViewClicked'");
    viewVersionUpdate = view;
    view.setOnClickListener(new AccountViewClickG(this, target));
    view = Utils.findRequiredView(source, R.id.llPersenal, "method 'onViewClicked'");
    viewPersonal = view;
    view.setOnClickListener(new AccountViewClickH(this, target));
    // The about row is stored in viewAbout so unbind clears its listener along with the rest.
    view = Utils.findRequiredView(source, R.id.llabout, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new AccountViewClickA(this, target));
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // Because this.target is cleared on the next line, a repeat call reaches this check with null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.llBack = null;
    target.llCancelAccount = null;
    target.btnNext = null;
    target.tvMem = null;
    target.tvNew = null;
    target.tvCurrentVersion = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // this binding or the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewChangeMobile.setOnClickListener(null);
    viewChangeMobile = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
