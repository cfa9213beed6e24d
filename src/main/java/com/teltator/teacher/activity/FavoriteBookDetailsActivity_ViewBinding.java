/*
 * Binds FavoriteBookDetailsActivity's seven view fields from the inflated layout and gives btnOk
 * and llBack click listeners, each built with this binding and the activity; unbind clears both.
 * Every lookup is required and fails if its id is absent from the layout. unbind may run only
 * once, because it throws once target is null.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.FavoriteBookDetailsClick;
import app.callback.FavoriteBookDetailsClickAlt;

public class FavoriteBookDetailsActivity_ViewBinding implements Unbinder {
    public FavoriteBookDetailsActivity target;

    public View btnOkView;

    public View llBackView;

    public FavoriteBookDetailsActivity_ViewBinding(final FavoriteBookDetailsActivity target, View source) {
        this.target = target;

        View view;
        // btnOk is fetched as a plain View, so the same object can be cast into the field and also
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new FavoriteBookDetailsClick(this, target));
        target.rlHasData = Utils.findRequiredViewAsType(source, R.id.rlHasData, "field 'rlHasData'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        // llBack has no field on the activity, so only this binding holds it.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new FavoriteBookDetailsClickAlt(this, target));
    }

    @Override
    public void unbind() {
        FavoriteBookDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeat call throw above.
        this.target = null;

        target.btnOk = null;
        target.rlHasData = null;
        target.llNoData = null;
        target.llEmpty = null;
        target.recyclerView = null;
        target.tvTitle = null;
        target.llTitle = null;

        // The listeners are removed after the fields are cleared. The views are still held here
        // until this point.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
