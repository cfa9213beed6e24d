/*
 * Passes a click on a bound view of WorkDetailActivity to the activity's onViewClicked.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity_ViewBinding;

/**
 * 作业详情点击事件
 */
public class WorkDetailClickListener extends DebouncingOnClickListener {
    public WorkDetailClickListener(WorkDetailActivity_ViewBinding workDetailActivity_viewbinding, WorkDetailActivity activity1) {

        activity = activity1;
        binding = workDetailActivity_viewbinding;
    }
    public final WorkDetailActivity_ViewBinding binding;
    public final WorkDetailActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view goes through unchanged, so the activity can tell which bound view was
        // pressed.
        activity.onViewClicked(view);
    }
}
