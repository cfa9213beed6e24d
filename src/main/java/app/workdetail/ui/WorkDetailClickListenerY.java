/*
 * Routes a click on a view bound in WorkDetailActivity to the activity's onViewClicked. Rapid
 * repeat clicks are first filtered out by ButterKnife's DebouncingOnClickListener.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity_ViewBinding;

public class WorkDetailClickListenerY extends DebouncingOnClickListener {

    public WorkDetailClickListenerY(WorkDetailActivity_ViewBinding workDetailActivity_viewbinding, WorkDetailActivity workDetailActivity) {

        binding = workDetailActivity_viewbinding;
        activity = workDetailActivity;
    }
    public final WorkDetailActivity_ViewBinding binding;
    public final WorkDetailActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is forwarded as-is, so the activity can tell which bound view was
        // pressed.
        activity.onViewClicked(view);
    }
}
