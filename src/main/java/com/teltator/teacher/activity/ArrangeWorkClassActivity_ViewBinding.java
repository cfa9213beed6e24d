/*
 * Binds ArrangeWorkClassActivity's list and title fields and attaches click listeners to the back
 * and confirm views. Both listeners hold this binding and the activity. unbind clears the fields,
 * removes both listeners and refuses to run twice.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.ArrangeWorkClassClickListener;
import app.callback.ArrangeWorkClassOkClickListener;

public class ArrangeWorkClassActivity_ViewBinding implements Unbinder {

    public ArrangeWorkClassActivity target;

    public View backView;
    public View okView;

    public ArrangeWorkClassActivity_ViewBinding(ArrangeWorkClassActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        View view;
        // llBack and tvOk have no fields in the activity, so only these views are kept for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new ArrangeWorkClassClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new ArrangeWorkClassOkClickListener(this, target));
    }

    @Override
    public void unbind() {
        ArrangeWorkClassActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
