/*
 * Click listener that passes each click it accepts on to WorkSituationActivity.onViewClicked. It
 * hands over the clicked view, so the activity decides what the click does. The Butter Knife base
 * class filters out rapid repeat clicks.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkSituationActivity;
import com.teltator.teacher.activity.WorkSituationActivity_ViewBinding;

public class WorkSituationBackClickListener extends DebouncingOnClickListener {
    public final WorkSituationActivity_ViewBinding binding;
    public final WorkSituationActivity activity;

    public WorkSituationBackClickListener(WorkSituationActivity_ViewBinding binding, WorkSituationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
