/*
 * Binds WorkDetailCorrectingActivity's views from a root view and wires four click listeners, then
 * undoes both in unbind. The constructor looks up each required id, stores the view on the target,
 * and keeps the four clickable views here so unbind can detach their listeners. unbind may run
 * only once: a second call throws IllegalStateException.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.workdetail.ui.CorrectingClickListenerL;
import app.workdetail.ui.CorrectingClickListenerK;
import app.workdetail.ui.CorrectingClickListenerM;
import app.workdetail.ui.CorrectingViewClickListener;

public class WorkDetailCorrectingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public WorkDetailCorrectingActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    public View moreView;

    public View backView;

    public View unSubmitListView;

    public View workDetailHeadView;

    public WorkDetailCorrectingActivity_ViewBinding(WorkDetailCorrectingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // Required lookups throw when the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new CorrectingClickListenerK(this, target));
        target.tvWordTimeInfo = Utils.findRequiredViewAsType(source, R.id.tvWordTimeInfo, "field 'tvWordTimeInfo'", TextView.class);
        target.tvSubmitNumber = Utils.findRequiredViewAsType(source, R.id.tvSubmitNumber, "field 'tvSubmitNumber'", TextView.class);
        target.tvCorrectNumber = Utils.findRequiredViewAsType(source, R.id.tvCorrectNumber, "field 'tvCorrectNumber'", TextView.class);
        target.tvUnSubmitNumber = Utils.findRequiredViewAsType(source, R.id.tvUnSubmitNumber, "field 'tvUnSubmitNumber'", TextView.class);
        target.tvUnSubmitNumberInfo = Utils.findRequiredViewAsType(source, R.id.tvUnSubmitNumberInfo, "field 'tvUnSubmitNumberInfo'", TextView.class);
        target.tvUnSubmitNumberFlag = Utils.findRequiredViewAsType(source, R.id.tvUnSubmitNumberFlag, "field 'tvUnSubmitNumberFlag'", ImageView.class);
        target.rvStudentData = Utils.findRequiredViewAsType(source, R.id.rvStudentData, "field 'rvStudentData'", RecyclerView.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", Button.class);
        target.nsDataLayout = Utils.findRequiredViewAsType(source, R.id.nsDataLayout, "field 'nsDataLayout'", NestedScrollView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        // llBack, llUnSubmitList and llWorkDetailHead are not stored on the target; only their
        // click listeners are set.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new CorrectingClickListenerL(this, target));
        view = Utils.findRequiredView(source, R.id.llUnSubmitList, "method 'onViewClicked'");
        unSubmitListView = view;
        view.setOnClickListener(new CorrectingClickListenerM(this, target));
        view = Utils.findRequiredView(source, R.id.llWorkDetailHead, "method 'onViewClicked'");
        workDetailHeadView = view;
        view.setOnClickListener(new CorrectingViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        WorkDetailCorrectingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later unbind fails at once.
        this.target = null;

        // View fields are nulled so the activity stops referring to the inflated views.
        target.tvTitle = null;
        target.ivMore = null;
        target.tvWordTimeInfo = null;
        target.tvSubmitNumber = null;
        target.tvCorrectNumber = null;
        target.tvUnSubmitNumber = null;
        target.tvUnSubmitNumberInfo = null;
        target.tvUnSubmitNumberFlag = null;
        target.rvStudentData = null;
        target.tvOK = null;
        target.nsDataLayout = null;
        target.llEmpty = null;
        target.llTitle = null;

        // Each listener, built with this binding and the target, is removed before its view
        // reference is dropped.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        unSubmitListView.setOnClickListener(null);
        unSubmitListView = null;
        workDetailHeadView.setOnClickListener(null);
        workDetailHeadView = null;
    }
}
