/*
 * Connects the end-time screen's views and click handlers in ButterKnife's Unbinder form. The
 * constructor looks up the switch, the three wheels and the title bar into the activity's fields.
 * It then attaches a listener to each of the back, confirm and cancel views. unbind clears those
 * fields and listeners and drops the target, so a second call throws.
 */
package com.teltator.teacher.assign_work;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.teltator.teacher.R;
import com.github.iielse.switchbutton.SwitchView;

import app.assignwork.callback.ArrangeWorkEndTimeClickListener;
import app.assignwork.callback.ArrangeWorkEndTimeConfirmClickListener;
import app.assignwork.callback.ArrangeWorkEndTimeCancelClickListener;

public class ArrangeWorkEndTimeActivity_ViewBinding implements Unbinder {
    public ArrangeWorkEndTimeActivity target;

    public View backView;
    public View confirmView;
    public View cancelView;

    public ArrangeWorkEndTimeActivity_ViewBinding(final ArrangeWorkEndTimeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the layout lacks the view
        // or the view has another type.
        target.svPermission = Utils.findRequiredViewAsType(source, R.id.svPermission, "field 'svPermission'", SwitchView.class);
        target.wvDate = Utils.findRequiredViewAsType(source, R.id.wvDate, "field 'wvDate'", WheelView.class);
        target.wvHour = Utils.findRequiredViewAsType(source, R.id.wvHour, "field 'wvHour'", WheelView.class);
        target.wvMinutes = Utils.findRequiredViewAsType(source, R.id.wvMinutes, "field 'wvMinutes'", WheelView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        // The clicked views are kept so unbind can detach their listeners.
        backView = view;
        view.setOnClickListener(new ArrangeWorkEndTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new ArrangeWorkEndTimeConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new ArrangeWorkEndTimeCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        ArrangeWorkEndTimeActivity target = this.target;
        // A null target means unbind already ran, so the repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svPermission = null;
        target.wvDate = null;
        target.wvHour = null;
        target.wvMinutes = null;
        target.llTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
