/*
 * Connects an ArrangeWorkPublishActivity to its inflated layout. The constructor looks up seven
 * views by id and stores them in the activity's fields, then attaches a click listener to three
 * more views and keeps those views here. unbind undoes both steps, and it can succeed only once
 * because it clears the target reference first and refuses a second call.
 */
package com.teltator.teacher.assign_work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.teltator.teacher.R;
import com.github.iielse.switchbutton.SwitchView;

import app.assignwork.callback.ArrangeWorkPublishClickListener;
import app.assignwork.callback.ArrangeWorkPublishNowClickListener;
import app.assignwork.callback.ArrangeWorkPublishConfirmClickListener;

public class ArrangeWorkPublishActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here is how a repeated unbind is detected.
     */
    public ArrangeWorkPublishActivity target;

    /**
     * These three views are kept only so unbind can detach the listeners set on them; the activity
     * gets no field for them.
     */
    public View backView;
    public View publishView;
    public View confirmView;

    public ArrangeWorkPublishActivity_ViewBinding(final ArrangeWorkPublishActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the given type;
        // the quoted text is used only in that error message.
        target.svPermission = Utils.findRequiredViewAsType(source, R.id.svPermission, "field 'svPermission'", SwitchView.class);
        target.wvDate = Utils.findRequiredViewAsType(source, R.id.wvDate, "field 'wvDate'", WheelView.class);
        target.wvHour = Utils.findRequiredViewAsType(source, R.id.wvHour, "field 'wvHour'", WheelView.class);
        target.wvMinutes = Utils.findRequiredViewAsType(source, R.id.wvMinutes, "field 'wvMinutes'", WheelView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        // Each listener receives this binding and the activity, so detaching it in unbind drops
        // the view's references to both.
        view.setOnClickListener(new ArrangeWorkPublishClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvPublish, "method 'onViewClicked'");
        publishView = view;
        view.setOnClickListener(new ArrangeWorkPublishNowClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new ArrangeWorkPublishConfirmClickListener(this, target));
    }

    @Override
    public void unbind() {
        ArrangeWorkPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later call hits the check above even if a
        // step below throws.
        this.target = null;

        target.svPermission = null;
        target.wvDate = null;
        target.wvHour = null;
        target.wvMinutes = null;
        target.llTime = null;
        target.llTitle = null;
        target.tvLine = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back to the binding or the activity.
        backView.setOnClickListener(null);
        backView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
