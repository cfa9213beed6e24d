/*
 * Debounced click handler that passes any clicked view straight to the correcting activity's
 * onViewClicked. ButterKnife's DebouncingOnClickListener drops further clicks until the current
 * one has been handled, and only then calls doClick.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity_ViewBinding;

public class CorrectingViewClickListener extends DebouncingOnClickListener {

    public final WorkDetailCorrectingActivity_ViewBinding viewBinding;
    public final WorkDetailCorrectingActivity activity;

    public CorrectingViewClickListener(WorkDetailCorrectingActivity_ViewBinding viewBinding, WorkDetailCorrectingActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
