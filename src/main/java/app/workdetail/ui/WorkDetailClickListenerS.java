/*
 * Forwards a click from a view bound in WorkDetailActivity to the activity's onViewClicked.
 * Repeated clicks in quick succession are filtered out by ButterKnife's DebouncingOnClickListener.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity_ViewBinding;

public class WorkDetailClickListenerS extends DebouncingOnClickListener {

    public WorkDetailClickListenerS(WorkDetailActivity_ViewBinding workDetailActivity_viewbinding, WorkDetailActivity activity1) {

        activity = activity1;
        binding = workDetailActivity_viewbinding;
    }

    public final WorkDetailActivity_ViewBinding binding;
    public final WorkDetailActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is passed as-is, and the activity picks the action for the view that was
        // clicked.
        activity.onViewClicked(view);
    }
}
