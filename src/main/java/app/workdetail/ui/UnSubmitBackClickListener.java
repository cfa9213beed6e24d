/*
 * Debounced handler for the back control of the unsubmitted-students screen. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until the current one is handled, then calls the
 * activity's toBackClick.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.UnSubitStudentActivity;
import com.teltator.teacher.work_detail.UnSubitStudentActivity_ViewBinding;

public class UnSubmitBackClickListener extends DebouncingOnClickListener {

    public final UnSubitStudentActivity_ViewBinding binding;
    public final UnSubitStudentActivity activity;

    public UnSubmitBackClickListener(UnSubitStudentActivity_ViewBinding binding, UnSubitStudentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.toBackClick();
    }
}
