/*
 * Binds LoginActivity's seven view fields with ButterKnife and attaches a separate click listener
 * to each of its six tappable views, three of which also fill activity fields. unbind may run only
 * once. It clears the fields and then removes every listener through the references kept here.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.LoginOkClickListener;
import app.callback.LoginPasswordToggleClickListener;
import app.callback.LoginPrivacyClickListener;
import app.callback.LoginProtocolClickListener;
import app.callback.LoginRegisterClickListener;
import app.callback.LoginForgetPasswordClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * One reference per clickable view. tvProtocol, tvRegister and tvForgetPassword have no activity
   * field, so unbind relies on these references to detach their listeners.
   */
  public View viewRlOk;

  public View viewIvPassword;

  public View viewTvSecret;

  public View viewTvProtocol;

  public View viewTvRegister;

  public View viewTvForgetPassword;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description string if the layout lacks that id, or, for the
    // AsType form, if the view has a different type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.chkAgree = Utils.findRequiredViewAsType(source, R.id.chkAgree, "field 'chkAgree'", CheckBox.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.rlOk, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = Utils.castView(view, R.id.rlOk, "field 'rlOk'", RelativeLayout.class);
    viewRlOk = view;
    view.setOnClickListener(new LoginOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivPassword, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.ivPassword, "field 'ivPassword'", ImageView.class);
    viewIvPassword = view;
    view.setOnClickListener(new LoginPasswordToggleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvSecret, "field 'tvSecret' and method 'onViewClicked'");
    target.tvSecret = Utils.castView(view, R.id.tvSecret, "field 'tvSecret'", TextView.class);
    viewTvSecret = view;
    view.setOnClickListener(new LoginPrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
    viewTvProtocol = view;
    view.setOnClickListener(new LoginProtocolClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // This null check, together with clearing this.target below, makes a second unbind throw
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.chkAgree = null;
    target.tvErrorMessage = null;
    target.rlOk = null;
    target.ivPassword = null;
    target.tvSecret = null;

    // Listeners are detached through the binding's own references, which stay valid after the
    // activity's fields are nulled above.
    viewRlOk.setOnClickListener(null);
    viewRlOk = null;
    viewIvPassword.setOnClickListener(null);
    viewIvPassword = null;
    viewTvSecret.setOnClickListener(null);
    viewTvSecret = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
