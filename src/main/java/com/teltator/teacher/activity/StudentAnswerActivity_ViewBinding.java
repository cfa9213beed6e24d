/*
 * Binds the back view and pager of StudentAnswerActivity to its fields and routes back clicks
 * through StudentAnswerClickListener; unbind reverses all of this.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

import app.callback.StudentAnswerClickListener;

public class StudentAnswerActivity_ViewBinding implements Unbinder {
    public StudentAnswerActivity target;

    public View llBackView;

    public StudentAnswerActivity_ViewBinding(StudentAnswerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout lacks the id, instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new StudentAnswerClickListener(this, target));
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is cleared on the first call; the listener is
        // removed so the view no longer calls into the activity.
        StudentAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.vpMain = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
