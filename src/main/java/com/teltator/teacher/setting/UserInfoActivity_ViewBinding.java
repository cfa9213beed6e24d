/*
 * Connects UserInfoActivity to its inflated layout. The constructor looks up each required view,
 * stores it in the activity's fields and attaches click listeners to the back, avatar, name and
 * title views, keeping those four views in its own fields. unbind reverses all of this and may be
 * called only once.
 */
package com.teltator.teacher.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.setting.UserInfoViewClickA;
import app.setting.UserInfoViewClickB;
import app.setting.UserInfoViewClickC;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  public View llBackView;

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, so a mismatched layout fails at binding time instead of later.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.llSchools = Utils.findRequiredViewAsType(source, R.id.llSchools, "field 'llSchools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    // The back and title views get the same listener class, UserInfoViewClickA, while avatar and
    // name each get their own.
    view.setOnClickListener(new UserInfoViewClickA(this, target));
    view = Utils.findRequiredView(source, R.id.llAvatar, "method 'onViewClicked'");
    llAvatarView = view;
    view.setOnClickListener(new UserInfoViewClickB(this, target));
    view = Utils.findRequiredView(source, R.id.llName, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new UserInfoViewClickC(this, target));
    view = Utils.findRequiredView(source, R.id.tvTitle, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new UserInfoViewClickA(this, target));
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Because target is cleared first, a second unbind call hits this exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvSubject = null;
    target.tvVersion = null;
    target.llSchools = null;

    // Removing the listeners from the stored views stops those views from keeping this binding and
    // the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }

  public View llAvatarView;
  public View llNameView;
  public View tvTitleView;
}
