/*
 * Forwards a click on a view bound in WorkDetailCorrectingActivity to the activity's
 * onViewClicked. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick
 * is called.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity_ViewBinding;

public class CorrectingClickListenerK extends DebouncingOnClickListener {
    public CorrectingClickListenerK(WorkDetailCorrectingActivity_ViewBinding workDetailCorrectingActivity_viewbinding, WorkDetailCorrectingActivity activity2) {
        activity = activity2;
        binding = workDetailCorrectingActivity_viewbinding;
    }
    public final WorkDetailCorrectingActivity activity;
    public final WorkDetailCorrectingActivity_ViewBinding binding;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is passed as-is, so the activity decides what to do from the view that was
        // clicked.
        activity.onViewClicked(view);
    }
}
