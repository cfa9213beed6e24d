/*
 * Hands a debounced click to WorkReviseActivity.onViewClicked, shared with the remand listener;
 * the clicked view is the method's only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkReviseActivity;
import com.teltator.teacher.activity.WorkReviseActivity_ViewBinding;

public class WorkReviseBackClickListener extends DebouncingOnClickListener {
    public final WorkReviseActivity_ViewBinding binding;
    public final WorkReviseActivity activity;

    public WorkReviseBackClickListener(WorkReviseActivity_ViewBinding binding, WorkReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * ButterKnife's base class drops a tap that comes before clicks are re-enabled, so a quick
     * second tap never arrives here.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
