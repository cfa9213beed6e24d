/*
 * Sends a click from a bound view of WorkDetailCorrectingActivity to the activity's onViewClicked.
 * Clicks that repeat in quick succession are filtered by ButterKnife's DebouncingOnClickListener
 * first.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity_ViewBinding;

public class CorrectingClickListenerL extends DebouncingOnClickListener {
    public CorrectingClickListenerL(WorkDetailCorrectingActivity_ViewBinding workDetailCorrectingActivity_viewbinding, WorkDetailCorrectingActivity activity2) {
        activity = activity2;
        binding = workDetailCorrectingActivity_viewbinding;
    }
    public final WorkDetailCorrectingActivity activity;
    public final WorkDetailCorrectingActivity_ViewBinding binding;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view goes through unchanged, and the activity chooses the action for each clicked
        // view.
        activity.onViewClicked(view);
    }
}
