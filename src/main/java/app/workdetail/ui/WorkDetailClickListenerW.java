/*
 * Forwards a click on a bound view of WorkDetailActivity to the activity's onViewClicked.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity_ViewBinding;

public class WorkDetailClickListenerW extends DebouncingOnClickListener {

    public WorkDetailClickListenerW(WorkDetailActivity_ViewBinding workDetailActivity_viewbinding, WorkDetailActivity activity1) {

        activity = activity1;
        binding = workDetailActivity_viewbinding;
    }
    public final WorkDetailActivity_ViewBinding binding;
    public final WorkDetailActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is passed unchanged, so one activity method serves every view bound to
        // this listener.
        activity.onViewClicked(view);
    }
}
