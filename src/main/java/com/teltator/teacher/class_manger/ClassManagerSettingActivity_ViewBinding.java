/*
 * Binds the setting screen's class name and code text views and its permission switch, and
 * attaches a separate click listener to each of the back, class name, transfer and delete views.
 * None of the four clickable views has a field in the activity, so each is kept only here for
 * unbind. unbind clears the three activity fields, detaches the four listeners, and throws if the
 * bindings were already cleared.
 */
package com.teltator.teacher.class_manger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.github.iielse.switchbutton.SwitchView;

import classmanager.listener.ClassSettingFirstClick;
import classmanager.listener.ClassSettingSecondClick;
import classmanager.listener.ClassSettingThirdClick;
import classmanager.listener.ClassSettingFourthClick;

public class ClassManagerSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  public ClassManagerSettingActivity target;

  public View viewBack;

  public View viewClassName;

  public View viewClassTrans;

  public View viewClassDelete;

  public ClassManagerSettingActivity_ViewBinding(final ClassManagerSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassCode = Utils.findRequiredViewAsType(source, R.id.tvClassCode, "field 'tvClassCode'", TextView.class);
    target.svPermission = Utils.findRequiredViewAsType(source, R.id.svPermission, "field 'svPermission'", SwitchView.class);
    // Each clickable lookup has only a method description, since the activity has no field for it;
    // every listener is constructed from this binding and the activity.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new ClassSettingFirstClick(this, target));
    view = Utils.findRequiredView(source, R.id.llClassName, "method 'onViewClicked'");
    viewClassName = view;
    view.setOnClickListener(new ClassSettingSecondClick(this, target));
    view = Utils.findRequiredView(source, R.id.llClassTrans, "method 'onViewClicked'");
    viewClassTrans = view;
    view.setOnClickListener(new ClassSettingThirdClick(this, target));
    view = Utils.findRequiredView(source, R.id.llClassDelete, "method 'onViewClicked'");
    viewClassDelete = view;
    view.setOnClickListener(new ClassSettingFourthClick(this, target));
  }

  @Override
  public void unbind() {
    ClassManagerSettingActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvClassCode = null;
    target.svPermission = null;

    // Detaching drops the references the views hold to the listener objects.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClassName.setOnClickListener(null);
    viewClassName = null;
    viewClassTrans.setOnClickListener(null);
    viewClassTrans = null;
    viewClassDelete.setOnClickListener(null);
    viewClassDelete = null;
  }
}
