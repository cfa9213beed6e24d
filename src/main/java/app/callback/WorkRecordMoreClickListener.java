/*
 * Forwards a debounced click to WorkRecordActivity.onViewClicked, which the back listener also
 * calls; only the view passed differs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.activity.WorkRecordActivity_ViewBinding;

public class WorkRecordMoreClickListener extends DebouncingOnClickListener {
    public final WorkRecordActivity_ViewBinding binding;
    public final WorkRecordActivity activity;

    public WorkRecordMoreClickListener(WorkRecordActivity_ViewBinding binding, WorkRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * The base class calls this only when no earlier debounced click is pending, so a double tap
     * does not act twice.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
