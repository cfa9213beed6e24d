/*
 * Binds a WorkStudentAnswerActivity to its layout. The constructor looks up seven views by id into
 * the activity's fields and routes clicks on llBack to onViewClicked, and unbind reverses both
 * steps.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;
import com.teltator.teacher.view.WorkImageIndicator;

public class WorkStudentAnswerActivity_ViewBinding implements Unbinder {
    public WorkStudentAnswerActivity target;
    /**
     * Kept only so that unbind can remove the back button's listener.
     */
    public View viewLlBack;

    public WorkStudentAnswerActivity_ViewBinding(final WorkStudentAnswerActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", WorkImageIndicator.class);
        target.rlHasData = Utils.findRequiredViewAsType(source, R.id.rlHasData, "field 'rlHasData'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.tvCorrectingState = Utils.findRequiredViewAsType(source, R.id.tvCorrectingState, "field 'tvCorrectingState'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        this.viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkStudentAnswerActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.vpMain = null;
        target.indicator = null;
        target.rlHasData = null;
        target.llNoData = null;
        target.llEmpty = null;
        target.tvCorrectingState = null;
        // The listener is removed before the reference is dropped, so the back view no longer
        // calls into the activity.
        this.viewLlBack.setOnClickListener(null);
        this.viewLlBack = null;
    }
}
