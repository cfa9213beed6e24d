/*
 * Connects AllBookActivity's annotated fields and click handler to views found in the source
 * layout. Required lookups fill each field, and the five clickable views get listener objects that
 * hold this binding and the activity. Those five views are also kept in fields so that unbind can
 * remove their listeners. unbind then clears the activity's view fields and refuses a second call.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.AllBookClickListener;
import app.callback.AllBookSubjectClickListener;
import app.callback.AllBookSearchClickListener;
import app.callback.AllBookFeedbackClickListener;
import app.callback.AllBookBackClickListener;

public class AllBookActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first in unbind; a null value marks the bindings as
     * already cleared.
     */
    public AllBookActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    public View gradeView;
    public View subjectView;
    public View searchView;
    public View feedbackView;
    public View backView;

    public AllBookActivity_ViewBinding(AllBookActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType fails with the quoted field description if the id is missing
        // or has a different view type.
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
        target.ivGrade = Utils.findRequiredViewAsType(source, R.id.ivGrade, "field 'ivGrade'", ImageView.class);
        View view;
        // For views that are both fields and click targets, the view is looked up once, then cast
        // for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.llGrade, "field 'llGrade' and method 'onViewClicked'");
        target.llGrade = Utils.castView(view, R.id.llGrade, "field 'llGrade'", LinearLayout.class);
        gradeView = view;
        // The listener is given this binding and the activity; the grade tab's click reaches
        // onViewClicked through it.
        view.setOnClickListener(new AllBookClickListener(this, target));
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        target.ivSubject = Utils.findRequiredViewAsType(source, R.id.ivSubject, "field 'ivSubject'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llSubject, "field 'llSubject' and method 'onViewClicked'");
        target.llSubject = Utils.castView(view, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
        subjectView = view;
        view.setOnClickListener(new AllBookSubjectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new AllBookSearchClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
        feedbackView = view;
        view.setOnClickListener(new AllBookFeedbackClickListener(this, target));
        target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llMask = Utils.findRequiredViewAsType(source, R.id.llMask, "field 'llMask'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        // llBack has no field in the activity; it is bound only for its click, so just the view
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new AllBookBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        AllBookActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGrade = null;
        target.ivGrade = null;
        target.llGrade = null;
        target.tvSubject = null;
        target.ivSubject = null;
        target.llSubject = null;
        target.llSearch = null;
        target.recyclerView = null;
        target.tvFeedback = null;
        target.llHasData = null;
        target.llNoData = null;
        target.llEmpty = null;
        target.llMask = null;
        target.smartRefreshLayout = null;
        target.llTitle = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // this binding or the activity.
        gradeView.setOnClickListener(null);
        gradeView = null;
        subjectView.setOnClickListener(null);
        subjectView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
