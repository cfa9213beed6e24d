package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;
import com.teltator.teacher.activity.WorkSubmitStatisticsActivity_ViewBinding;

/**
 * Debounced click relay; the base class ignores further taps while one click is still pending.
 */
public class WorkSubmitStatisticsBackClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final WorkSubmitStatisticsActivity activity;
    /**
     * binding
     */
    public final WorkSubmitStatisticsActivity_ViewBinding binding;


    public WorkSubmitStatisticsBackClickListener(WorkSubmitStatisticsActivity_ViewBinding binding, WorkSubmitStatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view is passed on, so the activity's handler can act on which view fired.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
