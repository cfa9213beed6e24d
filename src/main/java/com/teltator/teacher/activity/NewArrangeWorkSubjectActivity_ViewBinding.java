/*
 * Binds the subject screen's views and back button to its fields, and detaches them again. The
 * constructor looks up the list and title views and routes clicks on llBack through
 * NewArrangeWorkBackListener. unbind nulls the view fields, removes the click listener and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.NewArrangeWorkBackListener;

public class NewArrangeWorkSubjectActivity_ViewBinding implements Unbinder {
    public NewArrangeWorkSubjectActivity target;

    public View backView;

    public NewArrangeWorkSubjectActivity_ViewBinding(NewArrangeWorkSubjectActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llBack, "method 'back'");
        backView = view;
        // The view is kept in backView so that unbind can remove this listener later.
        view.setOnClickListener(new NewArrangeWorkBackListener(this, target));
    }

    @Override
    public void unbind() {
        NewArrangeWorkSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
