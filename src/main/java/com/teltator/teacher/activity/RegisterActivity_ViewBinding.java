/*
 * Connects the register screen's layout to RegisterActivity: the constructor finds each required
 * view by id inside source, stores it in the activity's field (cast to the declared type), and
 * attaches click listeners to the three clickable views. Those three views are also kept in this
 * object so unbind can detach their listeners later. unbind clears the activity's fields and
 * listeners, and may run only once, since it empties target first and throws if target is already
 * null.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ClearEditTextView;

import app.callback.RegisterViewClickListener;
import app.callback.RegisterSubmitClickListener;
import app.callback.RegisterTextClickListener;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity target;
    public View tvSendView;
    public View btnNextView;
    public View llBackView;

    /**
     * Each Butter Knife lookup throws if the id is missing from source or the view has the wrong
     * type; the description string names the field or method in that error.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", ClearEditTextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", ClearEditTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearEditTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // Each listener gets both this binding and the activity, so it can reach the activity
        // through either reference.
        view.setOnClickListener(new RegisterTextClickListener(this, target));

        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new RegisterSubmitClickListener(this, target));

        // llBack has no field on the activity, so only the view is kept here, purely so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new RegisterViewClickListener(this, target));

    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any second unbind call hit the check
        // above and throw.
        this.target = null;

        target.etMobile = null;
        target.etVerifyCode = null;
        target.etName = null;
        target.tvSend = null;
        target.tvSecond = null;
        target.tvErrorMessage = null;
        target.btnNext = null;

        // Setting the listeners to null drops the views' references to listener objects that hold
        // this binding and the activity.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
