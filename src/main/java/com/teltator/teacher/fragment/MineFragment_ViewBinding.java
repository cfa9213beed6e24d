/*
 * Connects MineFragment's layout to its fields. Each bound view is looked up by id in source, cast
 * to the field's type and stored on the target. The eleven tappable views also get their own
 * listener object, built from this binding and the target. The constructor keeps a second
 * reference to each tappable view so that unbind can detach its listener after the target's fields
 * are cleared. Construction and unbind form a one-shot pair: after unbind, the binding refuses
 * further use.
 */
package com.teltator.teacher.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.fragment.listener.MineAccountSettingClickListener;
import app.fragment.listener.MineAvatarClickListener;
import app.fragment.listener.MineClassManagerClickListener;
import app.fragment.listener.MineFragmentFirstClickListener;
import app.fragment.listener.MineEditClickListener;
import app.fragment.listener.MineFavoriteClickListener;
import app.fragment.listener.MineFeedbackClickListener;
import app.fragment.listener.MineHelpClickListener;
import app.fragment.listener.MineFragmentThirdClickListener;
import app.fragment.listener.MineOrganizationalManagerClickListener;
import app.fragment.listener.MineFragmentSecondClickListener;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the binding is already
   * released.
   */
  public MineFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those before it removes the
   * listeners, and it still needs these views at that point.
   */
  public View ivAvatarView;
  public View llEditView;
  public View llOptionFavoriteView;
  public View llOptionOrganizationalManagerView;
  public View llOptionClassManagerView;
  public View llOptionAccountSettingView;
  public View llOptionFeedbackView;
  public View llOptionHelpView;
  public View llOptionCleanCacheView;
  public View llOptionVersionUpdateView;
  public View llOptionMobileView;

  /**
   * Throws through Utils if any required id is absent from source, so the layout must contain
   * every id listed here.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // Tappable views are found with findRequiredView and then cast with castView, so the same View
    // can fill the field and also get a listener. The message string names both uses for the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new MineAvatarClickListener(this, target));
    // Views without click handling are found and cast in one step with findRequiredViewAsType.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMem = Utils.findRequiredViewAsType(source, R.id.tvMem, "field 'tvMem'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onViewClicked'");
    // llEdit is cast to TextView, matching the field's declared type in MineFragment.
    target.llEdit = Utils.castView(view, R.id.llEdit, "field 'llEdit'", TextView.class);
    llEditView = view;
    view.setOnClickListener(new MineEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionFavorite, "field 'llOptionFavorite' and method 'onViewClicked'");
    target.llOptionFavorite = Utils.castView(view, R.id.llOptionFavorite, "field 'llOptionFavorite'", LinearLayout.class);
    llOptionFavoriteView = view;
    view.setOnClickListener(new MineFavoriteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionOrganizationalManager, "field 'llOptionOrganizationalManager' and method 'onViewClicked'");
    target.llOptionOrganizationalManager = Utils.castView(view, R.id.llOptionOrganizationalManager, "field 'llOptionOrganizationalManager'", LinearLayout.class);
    llOptionOrganizationalManagerView = view;
    // This row gets a listener like the others, although MineFragment.onViewClicked has no case
    // for its id.
    view.setOnClickListener(new MineOrganizationalManagerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionClassManager, "field 'llOptionClassManager' and method 'onViewClicked'");
    target.llOptionClassManager = Utils.castView(view, R.id.llOptionClassManager, "field 'llOptionClassManager'", LinearLayout.class);
    llOptionClassManagerView = view;
    view.setOnClickListener(new MineClassManagerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionAccountSetting, "field 'llOptionAccountSetting' and method 'onViewClicked'");
    target.llOptionAccountSetting = Utils.castView(view, R.id.llOptionAccountSetting, "field 'llOptionAccountSetting'", LinearLayout.class);
    llOptionAccountSettingView = view;
    view.setOnClickListener(new MineAccountSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionFeedback, "field 'llOptionFeedback' and method 'onViewClicked'");
    target.llOptionFeedback = Utils.castView(view, R.id.llOptionFeedback, "field 'llOptionFeedback'", LinearLayout.class);
    llOptionFeedbackView = view;
    view.setOnClickListener(new MineFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionHelp, "field 'llOptionHelp' and method 'onViewClicked'");
    target.llOptionHelp = Utils.castView(view, R.id.llOptionHelp, "field 'llOptionHelp'", LinearLayout.class);
    llOptionHelpView = view;
    view.setOnClickListener(new MineHelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionCleanCache, "field 'llOptionCleanCache' and method 'onViewClicked'");
    target.llOptionCleanCache = Utils.castView(view, R.id.llOptionCleanCache, "field 'llOptionCleanCache'", LinearLayout.class);
    llOptionCleanCacheView = view;
    view.setOnClickListener(new MineFragmentFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llOptionVersionUpdate, "field 'llOptionVersionUpdate' and method 'onViewClicked'");
    target.llOptionVersionUpdate = Utils.castView(view, R.id.llOptionVersionUpdate, "field 'llOptionVersionUpdate'", LinearLayout.class);
    llOptionVersionUpdateView = view;
    view.setOnClickListener(new MineFragmentSecondClickListener(this, target));
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOptionMobile, "field 'llOptionMobile' and method 'onViewClicked'");
    target.llOptionMobile = Utils.castView(view, R.id.llOptionMobile, "field 'llOptionMobile'", LinearLayout.class);
    llOptionMobileView = view;
    view.setOnClickListener(new MineFragmentThirdClickListener(this, target));
    // feedBackFlag is a plain View field, so no cast is needed.
    target.feedBackFlag = Utils.findRequiredView(source, R.id.feedBackFlag, "field 'feedBackFlag'");
    target.rvImageHeader = Utils.findRequiredViewAsType(source, R.id.rvImageHeader, "field 'rvImageHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated unbind throws
    // IllegalStateException before anything else is touched.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen view fields on the fragment are nulled, so the fragment no longer refers to the
    // released layout.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMem = null;
    target.tvNew = null;
    target.tvCurrentVersion = null;
    target.llEdit = null;
    target.llOptionFavorite = null;
    target.llOptionOrganizationalManager = null;
    target.llOptionClassManager = null;
    target.llOptionAccountSetting = null;
    target.llOptionFeedback = null;
    target.llOptionHelp = null;
    target.llOptionCleanCache = null;
    target.llOptionVersionUpdate = null;
    target.tvMobile = null;
    target.llOptionMobile = null;
    target.feedBackFlag = null;
    target.rvImageHeader = null;

    // Each of the eleven listeners is removed and its view reference dropped, so the views stop
    // holding listener objects that point back to this binding and the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llOptionFavoriteView.setOnClickListener(null);
    llOptionFavoriteView = null;
    llOptionOrganizationalManagerView.setOnClickListener(null);
    llOptionOrganizationalManagerView = null;
    llOptionClassManagerView.setOnClickListener(null);
    llOptionClassManagerView = null;
    llOptionAccountSettingView.setOnClickListener(null);
    llOptionAccountSettingView = null;
    llOptionFeedbackView.setOnClickListener(null);
    llOptionFeedbackView = null;
    llOptionHelpView.setOnClickListener(null);
    llOptionHelpView = null;
    llOptionCleanCacheView.setOnClickListener(null);
    llOptionCleanCacheView = null;
    llOptionVersionUpdateView.setOnClickListener(null);
    llOptionVersionUpdateView = null;
    llOptionMobileView.setOnClickListener(null);
    llOptionMobileView = null;
  }
}
