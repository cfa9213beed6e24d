/*
 * Binds ForgetPasswordActivity's six view fields from the inflated layout and attaches click
 * listeners to btnNext and llBack, each built with this binding and the activity. The clickable
 * views are also held here, so unbind can remove their listeners after the activity's fields are
 * cleared. unbind throws if it is called a second time.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.ForgetPasswordClick;
import app.callback.ForgetPasswordClickListener;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    public ForgetPasswordActivity target;

    public View btnNextView;

    public View llBackView;

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        // btnNext and llBack are both fields and click targets. Each is found once as a View, cast
        // into its field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new ForgetPasswordClick(this, target));
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new ForgetPasswordClickListener(this, target));
        // tipsTitle must be bound before initViews reads its paint.
        target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tipsTitle, "field 'tipsTitle'", TextView.class);
        target.tipsMsg = Utils.findRequiredViewAsType(source, R.id.tipsMsg, "field 'tipsMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first is what makes a repeat call throw above.
        this.target = null;

        target.etMobile = null;
        target.tvErrorMessage = null;
        target.btnNext = null;
        target.llBack = null;
        target.tipsTitle = null;
        target.tipsMsg = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
