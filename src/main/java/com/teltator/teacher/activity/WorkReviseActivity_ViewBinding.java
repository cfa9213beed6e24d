/*
 * Wires the views of WorkReviseActivity into its fields and attaches click listeners to the remand
 * and back views. It keeps those two views so unbind can detach the listeners. unbind clears every
 * bound field and listener, and a second call throws.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

import app.callback.WorkReviseBackClickListener;
import app.callback.WorkReviseRemandClickListener;

public class WorkReviseActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; this is what the already-unbound check tests.
     */
    public WorkReviseActivity target;

    public View remandView;
    public View backView;

    public WorkReviseActivity_ViewBinding(final WorkReviseActivity target, View source) {
        this.target = target;
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        // tvRemand is both a bound field and a click source, so the found view is cast into the
        // field and also kept in remandView.
        View view = Utils.findRequiredView(source, R.id.tvRemand, "field 'tvRemand' and method 'onViewClicked'");
        target.tvRemand = Utils.castView(view, R.id.tvRemand, "field 'tvRemand'", TextView.class);
        remandView = view;
        view.setOnClickListener(new WorkReviseRemandClickListener(this, target));
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
        target.llMian = Utils.findRequiredViewAsType(source, R.id.llMian, "field 'llMian'", LinearLayout.class);
        target.llMask = Utils.findRequiredViewAsType(source, R.id.llMask, "field 'llMask'", LinearLayout.class);
        // llBack has no field in the activity; it is kept only in backView to carry the back
        // listener.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new WorkReviseBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        WorkReviseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes every later unbind call throw above.
        this.target = null;

        target.tvStudentName = null;
        target.tvRemand = null;
        target.vpMain = null;
        target.llMian = null;
        target.llMask = null;

        // Listeners, created with this binding and the activity, are removed from the views before
        // the references are dropped.
        remandView.setOnClickListener(null);
        remandView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
