/*
 * Binds the title and RecyclerView of TransferClassActivity and sends back-view clicks to
 * TransferClassClickListener; unbind nulls the fields and detaches the listener.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.TransferClassClickListener;

public class TransferClassActivity_ViewBinding implements Unbinder {
    public TransferClassActivity target;

    public View llBackView;

    public TransferClassActivity_ViewBinding(TransferClassActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new TransferClassClickListener(this, target));
    }

    @Override
    public void unbind() {
        // target is nulled first, so a repeated unbind throws instead of touching fields that were
        // already cleared.
        TransferClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
