/*
 * Hands a click on a bound view of WorkDetailActivity to the activity's onViewClicked. Rapid
 * repeat clicks are dropped by ButterKnife's DebouncingOnClickListener before doClick runs.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity_ViewBinding;

public class WorkDetailClickListenerU extends DebouncingOnClickListener {
    public WorkDetailClickListenerU(WorkDetailActivity_ViewBinding workDetailActivity_viewbinding, WorkDetailActivity activity1) {

        activity = activity1;
        binding = workDetailActivity_viewbinding;
    }
    public final WorkDetailActivity_ViewBinding binding;
    public final WorkDetailActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is handed over unchanged, so the activity decides what each clicked view does.
        activity.onViewClicked(view);
    }
}
