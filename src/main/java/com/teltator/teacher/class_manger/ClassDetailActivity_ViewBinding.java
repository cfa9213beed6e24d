/*
 * Looks up each required view in the source view and stores it in the matching field of the target
 * activity, then keeps the two clickable views in fields of its own so their listeners can be
 * removed later. The constructor does all binding; unbind clears the activity's fields, detaches
 * both click listeners and drops every reference it holds. The target field doubles as the bound
 * or released flag that unbind checks.
 */
package com.teltator.teacher.class_manger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import classmanager.listener.ClassDetailClickListener;
import classmanager.listener.ClassDetailTapListener;

/**
 * Binds the activity's views by id and wires the back and more buttons. unbind undoes all of it
 * and may run only once.
 */
public class ClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    public ClassDetailActivity target;

    /**
     * Held apart from target.ivMore and target.llBack so unbind can still reach both views after
     * it has nulled the activity's fields.
     */
    public View ivMoreView;
    public View llBackView;

    public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the layout has no view with that
        // id or the view is of another type, so the layout and these fields must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
        target.llApply = Utils.findRequiredViewAsType(source, R.id.llApply, "field 'llApply'", LinearLayout.class);
        target.rvApply = Utils.findRequiredViewAsType(source, R.id.rvApply, "field 'rvApply'", RecyclerView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
        target.llNoStudent = Utils.findRequiredViewAsType(source, R.id.llNoStudent, "field 'llNoStudent'", LinearLayout.class);
        target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);

        // Fetched as a plain View first so the same reference serves the typed field, the saved
        // reference and the listener registration.
        View viewReferIvMore = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(viewReferIvMore, R.id.ivMore, "field 'ivMore'", ImageView.class);
        ivMoreView = viewReferIvMore;
        // The listener is built with both this binding and the activity.
        viewReferIvMore.setOnClickListener(new ClassDetailClickListener(this, target));

        View viewReferLlBack = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(viewReferLlBack, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = viewReferLlBack;
        viewReferLlBack.setOnClickListener(new ClassDetailTapListener(this, target));
    }

    @Override
    public void unbind() {
        ClassDetailActivity target = this.target;
        // Reading target into a local first lets the fields below be cleared after this.target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llEmpty = null;
        target.llData = null;
        target.llApply = null;
        target.rvApply = null;
        target.rvTeacher = null;
        target.llNoStudent = null;
        target.rvStudent = null;
        target.ivMore = null;
        target.llBack = null;

        // Needs no null check: these fields are set in the constructor, and the guard above stops
        // a second pass from reaching here.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
