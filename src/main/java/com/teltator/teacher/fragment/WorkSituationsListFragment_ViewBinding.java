/*
 * Connects WorkSituationsListFragment to its layout. It looks up the refresh layout, the work list
 * and the no-work text in the given root and stores them in the fragment. unbind clears those
 * fields; it throws if called twice.
 */
package com.teltator.teacher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkSituationsListFragment_ViewBinding implements Unbinder {
    public WorkSituationsListFragment target;

    /**
     * A missing view or one of the wrong type fails here, with the field name in the message.
     */
    public WorkSituationsListFragment_ViewBinding(WorkSituationsListFragment target, View source) {
        this.target = target;

        target.llSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.llSmartRefreshLayout, "field 'llSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rvWorkList, "field 'rvWorkList'", RecyclerView.class);
        target.tvNoWork = Utils.findRequiredViewAsType(source, R.id.tvNoWork, "field 'tvNoWork'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkSituationsListFragment target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llSmartRefreshLayout = null;
        target.rvWorkList = null;
        target.tvNoWork = null;
    }
}
