/*
 * Binds WorkDetailContentActivity's grid field to the view with ID recyclerViewVoice and attaches
 * a click listener to the back view; unbind undoes both. unbind nulls target first, so calling it
 * a second time throws instead of clearing again.
 */
package com.teltator.teacher.work_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.workdetail.ui.WorkDetailContentClickListener;

/**
 * WorkDetailContentActivity 的 ViewBinding
 */
public class WorkDetailContentActivity_ViewBinding implements Unbinder {

    public WorkDetailContentActivity target;
    public View backView;

    public WorkDetailContentActivity_ViewBinding(WorkDetailContentActivity target, View source) {
        this.target = target;
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoice, "field 'recyclerViewContent'", RecyclerView.class);

        View view;
        // The back view is bound for clicks only and kept in backView, so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new WorkDetailContentClickListener(this, target));
    }

    @Override
    public void unbind() {
        WorkDetailContentActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        activity.recyclerViewContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
