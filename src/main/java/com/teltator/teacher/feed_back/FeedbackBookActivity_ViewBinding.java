/*
 * Binds FeedbackBookActivity's views and attaches a click listener to each of the four ids in its
 * onViewClicked list. etGrade, etSubject and btnNext are both fields and click targets. Each is
 * looked up once, cast to its field type and also kept in a view field. llBack only receives a
 * click. unbind nulls the activity's fields, removes the four listeners and may run once.
 */
package com.teltator.teacher.feed_back;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.feedback.FeedbackBoundClickListener;
import app.feedback.FeedbackDebouncedClickListener;
import app.feedback.FeedbackTapListener;
import app.feedback.FeedbackViewClickListener;

public class FeedbackBookActivity_ViewBinding implements Unbinder {
    public FeedbackBookActivity target;

    /**
     * The four view fields keep the clickable views so unbind can detach their listeners after the
     * activity fields are nulled.
     */
    public View viewBtnNext;

    public View viewEtGrade;

    public View viewEtSubject;

    public View viewLlBack;

    public FeedbackBookActivity_ViewBinding(FeedbackBookActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        // The description names both the field and the method and appears in the error if the id
        // is missing. castView then checks the type of that same view.
        view = Utils.findRequiredView(source, R.id.etGrade, "field 'etGrade' and method 'onViewClicked'");
        target.etGrade = Utils.castView(view, R.id.etGrade, "field 'etGrade'", EditText.class);
        viewEtGrade = view;

        // Each clickable view gets its own listener class, built from this binding and the
        // activity.
        view.setOnClickListener(new FeedbackBoundClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.etSubject, "field 'etSubject' and method 'onViewClicked'");
        target.etSubject = Utils.castView(view, R.id.etSubject, "field 'etSubject'", EditText.class);
        viewEtSubject = view;

        view.setOnClickListener(new FeedbackDebouncedClickListener(this, target));
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        // The field rvImage is bound from the layout id ibImages.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.ibImages, "field 'rvImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        viewBtnNext = view;

        view.setOnClickListener(new FeedbackViewClickListener(this, target));
        target.llMask = Utils.findRequiredViewAsType(source, R.id.llMask, "field 'llMask'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        viewLlBack = view;

        view.setOnClickListener(new FeedbackTapListener(this, target));
    }

    @Override
    public void unbind() {
        FeedbackBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any second call throw at the check above.
        this.target = null;
        
        target.etName = null;
        target.etGrade = null;
        target.etSubject = null;
        target.etContent = null;
        target.tvNum = null;
        target.rvImage = null;
        target.btnNext = null;
        target.llMask = null;
        target.llTitle = null;

        // Listeners are removed through the saved view fields, because the activity no longer
        // holds these views.
        viewEtGrade.setOnClickListener(null);
        viewEtGrade = null;

        viewEtSubject.setOnClickListener(null);
        viewEtSubject = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;

        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
