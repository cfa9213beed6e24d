/*
 * Sends a debounced click to WorkReviseActivity.onViewClicked, the handler the back listener also
 * uses; the clicked view tells the two apart.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkReviseActivity;
import com.teltator.teacher.activity.WorkReviseActivity_ViewBinding;

public class WorkReviseRemandClickListener extends DebouncingOnClickListener {
    public final WorkReviseActivity_ViewBinding binding;
    public final WorkReviseActivity activity;

    public WorkReviseRemandClickListener(WorkReviseActivity_ViewBinding binding, WorkReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * Runs only when no earlier debounced click is pending, so a double tap reaches the activity's
     * handler once instead of twice.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
