/*
 * Binds FavoriteBookActivity's views from an inflated layout and wires up four click targets, then
 * undoes both in unbind. The constructor looks up each required view by id and assigns it straight
 * into the activity's fields. The four clickable views are also kept here, so unbind can detach
 * their listeners after the activity's fields are cleared. unbind may run only once: a second call
 * throws because target is already null by then.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltator.teacher.R;

import app.callback.FavoriteBookFirstClickListener;
import app.callback.FavoriteBookSecondClickListener;
import app.callback.FavoriteBookThirdClickListener;
import app.callback.FavoriteBookFourthClickListener;

public class FavoriteBookActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind sets it to null, and that null is also how a
     * repeat unbind is detected.
     */
    public FavoriteBookActivity target;

    /**
     * Kept apart from the activity's own btnOk field, so its listener can still be detached after
     * unbind nulls that field.
     */
    public View btnOkView;

    public View llBackView;

    public View tvOkView;

    public View btnToBooksView;

    public FavoriteBookActivity_ViewBinding(final FavoriteBookActivity target, View source) {
        this.target = target;

        View view;
        target.tclBookNames = Utils.findRequiredViewAsType(source, R.id.tclBookNames, "field 'tclBookNames'", TagContainerLayout.class);
        target.rlHasData = Utils.findRequiredViewAsType(source, R.id.rlHasData, "field 'rlHasData'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // btnOk is both a field and a click target. It is found once as a plain View, cast
        // separately into the field, and the same View is kept in btnOkView.
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new FavoriteBookFirstClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        // llBack, tvOk and btnToBooks only get click listeners; no activity field receives them,
        // so this binding is the only place they are held.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new FavoriteBookSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
        tvOkView = view;
        view.setOnClickListener(new FavoriteBookThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnToBooks, "method 'onViewClicked'");
        btnToBooksView = view;
        view.setOnClickListener(new FavoriteBookFourthClickListener(this, target));
    }

    @Override
    public void unbind() {
        FavoriteBookActivity target = this.target;
        // A second unbind call lands here, because the first call already set this.target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tclBookNames = null;
        target.rlHasData = null;
        target.llNoData = null;
        target.llEmpty = null;
        target.btnOk = null;
        target.recyclerView = null;
        target.llTitle = null;

        // Listeners are detached one view at a time; each listener was built with both this
        // binding and the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        btnToBooksView.setOnClickListener(null);
        btnToBooksView = null;
    }
}
