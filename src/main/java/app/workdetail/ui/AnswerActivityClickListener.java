/*
 * Routes clicks on views of WorkStudentAnswerActivity to that activity's onViewClicked. It extends
 * ButterKnife's DebouncingOnClickListener, which filters out rapid repeat clicks before doClick
 * runs.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;
import com.teltator.teacher.work_detail.WorkStudentAnswerActivity_ViewBinding;

public class AnswerActivityClickListener extends DebouncingOnClickListener {
    public AnswerActivityClickListener(WorkStudentAnswerActivity_ViewBinding workStudentAnswerActivity_viewbinding, WorkStudentAnswerActivity activity2) {

        activity = activity2;
        binding = workStudentAnswerActivity_viewbinding;
    }
    public final WorkStudentAnswerActivity_ViewBinding binding;
    public final WorkStudentAnswerActivity activity;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so one activity method can serve every view
        // this listener is attached to.
        activity.onViewClicked(view);
    }
}
