/*
 * Binds FeedBackBrowseActivity's back button, title and pager fields from the inflated layout, and
 * nulls them again in unbind. No click handlers are set here; the activity attaches its own. A
 * second unbind throws because target is already null.
 */
package com.teltator.teacher.feed_back;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

public class FeedBackBrowseActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public FeedBackBrowseActivity target;

    public FeedBackBrowseActivity_ViewBinding(FeedBackBrowseActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
        FeedBackBrowseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTopTitle = null;
        target.vpMain = null;
    }
}
