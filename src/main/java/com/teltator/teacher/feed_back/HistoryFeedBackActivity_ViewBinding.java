/*
 * Binds HistoryFeedBackActivity's empty-state text, list and refresh layout, and routes taps on
 * llBack to HistoryClickListener. unbind nulls the three fields, removes that listener and throws
 * if called again.
 */
package com.teltator.teacher.feed_back;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.feedback.HistoryClickListener;

public class HistoryFeedBackActivity_ViewBinding implements Unbinder {
    public HistoryFeedBackActivity target;

    /**
     * Kept only so unbind can detach the back button's listener, since the activity has no field
     * for that view.
     */
    public View viewLlBack;

    public HistoryFeedBackActivity_ViewBinding(HistoryFeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.tvNoWork = Utils.findRequiredViewAsType(source, R.id.tvNoWork, "field 'tvNoWork'", TextView.class);
        target.rvHistoryFeedBackList = Utils.findRequiredViewAsType(source, R.id.rvHistoryFeedBackList, "field 'rvHistoryFeedBackList'", RecyclerView.class);
        target.llSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.llSmartRefreshLayout, "field 'llSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        viewLlBack = view;

        view.setOnClickListener(new HistoryClickListener(this, target));
    }

    @Override
    public void unbind() {
        HistoryFeedBackActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvNoWork = null;
        target.rvHistoryFeedBackList = null;
        target.llSmartRefreshLayout = null;

        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
