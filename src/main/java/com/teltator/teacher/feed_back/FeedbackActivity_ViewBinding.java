/*
 * Binds the views of FeedbackActivity from an inflated layout and wires its history button. The
 * constructor looks up each id in source and stores the view on the activity's field, and
 * ButterKnife throws if a required id is missing. unbind nulls those fields and detaches the click
 * listener, and it may run only once per binding.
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

import app.feedback.FeedbackClickListener;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    /**
     * Kept so unbind can remove the click listener from the history view, which has no field on
     * the activity.
     */
    public View viewTvHistory;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", Button.class);
        // The description string names the member that needed the view and appears in the error
        // raised when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tvHistory, "method 'onViewClicked'");
        viewTvHistory = view;

        view.setOnClickListener(new FeedbackClickListener(this, target));
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw at the check above.
        this.target = null;
        
        target.llBack = null;
        target.etContent = null;
        target.tvNum = null;
        target.etMobile = null;
        target.rvImage = null;
        target.tvOK = null;

        viewTvHistory.setOnClickListener(null);
        viewTvHistory = null;
    }
}
