/*
 * Forwards a click from a bound view of WorkDetailContentActivity to the activity's onViewClicked,
 * which takes no argument. ButterKnife's DebouncingOnClickListener filters out rapid repeat
 * clicks.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailContentActivity;
import com.teltator.teacher.work_detail.WorkDetailContentActivity_ViewBinding;

public class WorkDetailContentClickListener extends DebouncingOnClickListener {
    public WorkDetailContentClickListener(WorkDetailContentActivity_ViewBinding workDetailContentActivity_viewbinding, WorkDetailContentActivity activity1) {

        activity = activity1;
        binding = workDetailContentActivity_viewbinding;
    }
    public final WorkDetailContentActivity_ViewBinding binding;
    public final WorkDetailContentActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is dropped, so this call does not tell the activity which view was
        // pressed.
        activity.onViewClicked();
    }
}
