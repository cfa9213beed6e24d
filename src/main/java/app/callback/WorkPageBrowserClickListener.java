/*
 * Forwards debounced clicks on the work page browser's bound views to the activity's
 * onViewClicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WorkPageBrowserActivity;
import com.teltator.teacher.activity.WorkPageBrowserActivity_ViewBinding;

public class WorkPageBrowserClickListener extends DebouncingOnClickListener {
    public final WorkPageBrowserActivity_ViewBinding binding;
    public final WorkPageBrowserActivity activity;

    public WorkPageBrowserClickListener(WorkPageBrowserActivity_ViewBinding binding, WorkPageBrowserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class only calls this once the previous click has been re-enabled, so double taps
     * count once.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
