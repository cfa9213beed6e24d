/*
 * Debounced handler that calls the unsubmitted-students activity's copyName when its view is
 * clicked. ButterKnife's DebouncingOnClickListener drops repeat clicks until the current one has
 * been handled.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.UnSubitStudentActivity;
import com.teltator.teacher.work_detail.UnSubitStudentActivity_ViewBinding;

public class UnSubmitCopyNameClickListener extends DebouncingOnClickListener {

    public final UnSubitStudentActivity_ViewBinding binding;
    public final UnSubitStudentActivity activity;

    public UnSubmitCopyNameClickListener(UnSubitStudentActivity_ViewBinding binding, UnSubitStudentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.copyName();
    }
}
