/*
 * Sends a debounced click to WorkRecordActivity.onViewClicked, the handler shared with the more
 * listener; the clicked view tells them apart.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.activity.WorkRecordActivity_ViewBinding;

public class WorkRecordBackClickListener extends DebouncingOnClickListener {
    public final WorkRecordActivity_ViewBinding binding;
    public final WorkRecordActivity activity;

    public WorkRecordBackClickListener(WorkRecordActivity_ViewBinding binding, WorkRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * Reached only past the base class's debounce check, so repeated quick taps call the activity
     * once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
