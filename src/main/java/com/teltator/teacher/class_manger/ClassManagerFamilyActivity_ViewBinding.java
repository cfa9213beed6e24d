/*
 * Connects ClassManagerFamilyActivity's annotated fields to the views found in source and attaches
 * click listeners to the edit-nickname, delete and back views. Each required view is looked up by
 * id, and its description string goes into the error raised when the view is missing or of the
 * wrong type. The three clickable views are also kept in fields of this binding so unbind can
 * detach their listeners; unbind then clears the activity's fields and may run only once.
 */
package com.teltator.teacher.class_manger;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import classmanager.listener.ClassFamilyClickListener;
import classmanager.listener.ClassFamilyTapListener;
import classmanager.listener.FamilyViewClickListener;

public class ClassManagerFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  public ClassManagerFamilyActivity target;

  public View viewEditNick;

  public View viewClassDelete;

  public View viewBack;

  public ClassManagerFamilyActivity_ViewBinding(final ClassManagerFamilyActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler need only a typed lookup.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tvStudentInfo, "field 'tvStudentInfo'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    // tvEditNick is both a field and a click source, so it is looked up untyped, cast into the
    // field and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tvEditNick, "field 'tvEditNick' and method 'onViewClicked'");
    target.tvEditNick = Utils.castView(view, R.id.tvEditNick, "field 'tvEditNick'", TextView.class);
    viewEditNick = view;
    // The listener object is constructed from this binding and the activity.
    view.setOnClickListener(new FamilyViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llClassDelete, "field 'llClassDelete' and method 'onViewClicked'");
    target.llClassDelete = Utils.castView(view, R.id.llClassDelete, "field 'llClassDelete'", LinearLayout.class);
    viewClassDelete = view;
    view.setOnClickListener(new ClassFamilyClickListener(this, target));
    target.tvStudentAccount = Utils.findRequiredViewAsType(source, R.id.tvStudentAccount, "field 'tvStudentAccount'", TextView.class);
    // llBack has no field in the activity; it is kept here only so its listener can be detached
    // later.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new ClassFamilyTapListener(this, target));
  }

  @Override
  public void unbind() {
    ClassManagerFamilyActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvStudentName = null;
    target.tvStudentInfo = null;
    target.llEmpty = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.llHasData = null;
    target.llData = null;
    target.tvEditNick = null;
    target.llClassDelete = null;
    target.tvStudentAccount = null;

    // Listeners are detached so the views stop referencing the listener objects, which were
    // constructed with this binding and the activity.
    viewEditNick.setOnClickListener(null);
    viewEditNick = null;
    viewClassDelete.setOnClickListener(null);
    viewClassDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
