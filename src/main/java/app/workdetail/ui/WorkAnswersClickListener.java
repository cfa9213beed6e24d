/*
 * Debounced click listener that calls WorkAnswersActivity.onViewClicked() with no arguments. The
 * clicked view is not passed on, so every click it accepts triggers the same action.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkAnswersActivity;
import com.teltator.teacher.work_detail.WorkAnswersActivity_ViewBinding;

public class WorkAnswersClickListener extends DebouncingOnClickListener {

    public final WorkAnswersActivity_ViewBinding binding;
    public final WorkAnswersActivity activity;

    public WorkAnswersClickListener(WorkAnswersActivity_ViewBinding binding, WorkAnswersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
