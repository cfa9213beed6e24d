/*
 * Binds the fragment's two views by id from the given root and clears them on unbind. Each lookup
 * throws if its view is missing or of another type, naming the field in the message.
 */
package com.teltator.teacher.work_coach;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

public class WorkCoachFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    public WorkCoachFragment target;

    public WorkCoachFragment_ViewBinding(WorkCoachFragment target, View source) {
        this.target = target;

        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tvIndicator, "field 'tvIndicator'", TextView.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
        WorkCoachFragment target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndicator = null;
        target.vpMain = null;
    }
}
