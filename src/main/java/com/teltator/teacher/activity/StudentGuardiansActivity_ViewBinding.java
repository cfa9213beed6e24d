/*
 * Wires the six views of StudentGuardiansActivity into its fields and attaches a click listener to
 * the back view. The back view has no field; it is held here only so unbind can detach its
 * listener. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.StudentGuardiansClickListener;

public class StudentGuardiansActivity_ViewBinding implements Unbinder {
    public StudentGuardiansActivity target;

    public View llBackView;

    public StudentGuardiansActivity_ViewBinding(StudentGuardiansActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
        View view;
        // Only the click listener is bound for llBack; the description names the method, so a
        // missing view reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new StudentGuardiansClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentGuardiansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llEmpty = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.llHasData = null;
        target.llData = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
