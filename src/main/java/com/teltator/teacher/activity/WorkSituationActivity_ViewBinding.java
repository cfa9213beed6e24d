/*
 * Binds WorkSituationActivity's views into its fields and attaches click listeners to the more and
 * back views. It keeps those two views so unbind can remove the listeners. unbind clears all eight
 * view fields and both listeners, and throws if called a second time.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;
import com.viewpagerindicator.CirclePageIndicator;

import app.callback.WorkSituationBackClickListener;
import app.callback.WorkSituationClickListener;

public class WorkSituationActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a repeat call is detected.
     */
    public WorkSituationActivity target;

    public View moreView;
    public View backView;

    public WorkSituationActivity_ViewBinding(final WorkSituationActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
        // ivMore is both a field and a click source, so the same found view is cast into the field
        // and kept in moreView.
        View view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new WorkSituationClickListener(this, target));
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.rlHasData = Utils.findRequiredViewAsType(source, R.id.rlHasData, "field 'rlHasData'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llBackGround = Utils.findRequiredViewAsType(source, R.id.llBackGround, "field 'llBackGround'", LinearLayout.class);
        // llBack has no field in the activity; it only carries the back listener, kept through
        // backView.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new WorkSituationBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        WorkSituationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes every later unbind call throw above.
        this.target = null;

        target.tvTitle = null;
        target.vpMain = null;
        target.ivMore = null;
        target.indicator = null;
        target.rlHasData = null;
        target.llNoData = null;
        target.llEmpty = null;
        target.llBackGround = null;

        // Both listeners, created with this binding and the activity, are detached from their
        // views before the references are dropped.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
