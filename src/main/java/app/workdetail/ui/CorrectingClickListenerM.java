/*
 * Hands a click on a bound view of WorkDetailCorrectingActivity to the activity's onViewClicked.
 * Rapid repeat clicks are dropped by ButterKnife's DebouncingOnClickListener before doClick runs.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity_ViewBinding;

public class CorrectingClickListenerM  extends DebouncingOnClickListener {
    public CorrectingClickListenerM(WorkDetailCorrectingActivity_ViewBinding workDetailCorrectingActivity_viewbinding, WorkDetailCorrectingActivity activity2) {
        activity = activity2;
        binding = workDetailCorrectingActivity_viewbinding;
    }
    public final WorkDetailCorrectingActivity activity;
    public final WorkDetailCorrectingActivity_ViewBinding binding;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is passed on unchanged, and the activity picks the action for that
        // view.
        activity.onViewClicked(view);
    }
}
