/*
 * Debounced click listener that passes every click it accepts, with the clicked view, to
 * WorkDetailEndCorrectActivity.onViewClicked, so the activity picks the action by view.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity_ViewBinding;

public class EndCorrectClickListener4 extends DebouncingOnClickListener {

    public final WorkDetailEndCorrectActivity_ViewBinding binding;
    public final WorkDetailEndCorrectActivity activity;

    public EndCorrectClickListener4(WorkDetailEndCorrectActivity_ViewBinding binding, WorkDetailEndCorrectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's DebouncingOnClickListener calls doClick only after filtering out rapid repeat
     * clicks. The view is passed on unchanged.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
