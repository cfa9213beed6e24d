/*
 * Forwards a debounced click on a report view to the fragment's onViewClicked.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.WorkReportFragment;
import com.teltator.teacher.home.WorkReportFragment_ViewBinding;

public class ReportClickListener extends DebouncingOnClickListener {
    public final WorkReportFragment_ViewBinding binding;
    public final WorkReportFragment fragment;

    public ReportClickListener(WorkReportFragment_ViewBinding binding, WorkReportFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Reached through DebouncingOnClickListener, which drops clicks that arrive before its shared
     * flag is re-enabled.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
