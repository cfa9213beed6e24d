/*
 * Binds the activity's view fields to views in the given layout, wires clicks on ivMore and llBack
 * to listener objects, and undoes both in unbind. The constructor looks each id up as a required
 * view and casts it to the field's type. unbind clears the target first, so a second call throws
 * IllegalStateException instead of running twice.
 */
package com.teltator.teacher.class_manger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.google.android.material.tabs.TabLayout;

import classmanager.listener.PersonManagerClickListener;
import classmanager.listener.PersonManagerTapListener;

public class PersonManagerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what marks the binding as already cleared.
     */
    public PersonManagerActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target
     * fields are cleared.
     */
    public View ivMoreView;
    public View llBackView;

    public PersonManagerActivity_ViewBinding(PersonManagerActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.tlModeMenu = Utils.findRequiredViewAsType(source, R.id.tlModeMenu, "field 'tlModeMenu'", TabLayout.class);
        target.llNoStudent = Utils.findRequiredViewAsType(source, R.id.llNoStudent, "field 'llNoStudent'", LinearLayout.class);
        target.flStudent = Utils.findRequiredViewAsType(source, R.id.flStudent, "field 'flStudent'", FrameLayout.class);
        target.llNoTeacher = Utils.findRequiredViewAsType(source, R.id.llNoTeacher, "field 'llNoTeacher'", LinearLayout.class);
        target.flTeacher = Utils.findRequiredViewAsType(source, R.id.flTeacher, "field 'flTeacher'", FrameLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
        // findRequiredView fails with the given description if the layout has no view with this
        // id.
        View viewReferIvMore = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(viewReferIvMore, R.id.ivMore, "field 'ivMore'", ImageView.class);
        ivMoreView = viewReferIvMore;
        // The listener gets both this binding and the activity.
        viewReferIvMore.setOnClickListener(new PersonManagerClickListener(this, target));


        View viewReferLlBack = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(viewReferLlBack, R.id.llBack, "field 'llBack'", LinearLayout.class);

        llBackView = viewReferLlBack;
        viewReferLlBack.setOnClickListener(new PersonManagerTapListener(this, target));


        target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonManagerActivity target = this.target;
        // Reading target into a local first lets the fields be cleared after this.target is set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llEmpty = null;
        target.tlModeMenu = null;
        target.llNoStudent = null;
        target.flStudent = null;
        target.llNoTeacher = null;
        target.flTeacher = null;
        target.llData = null;
        target.ivMore = null;
        target.llBack = null;
        target.rvStudent = null;
        target.rvTeacher = null;

        // Listeners are removed so these views no longer hold the listener objects built in the
        // constructor.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
