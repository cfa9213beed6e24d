/*
 * Forwards a click from a bound view of WorkSubmitScoreStatisticsActivity to the activity's
 * onViewClicked. ButterKnife's DebouncingOnClickListener first filters out clicks repeated in
 * quick succession.
 */
package app.workdetail.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.work_detail.WorkSubmitScoreStatisticsActivity;
import com.teltator.teacher.work_detail.WorkSubmitScoreStatisticsActivity_ViewBinding;

public class ScoreStatisticsClickListener extends DebouncingOnClickListener {

    public ScoreStatisticsClickListener(WorkSubmitScoreStatisticsActivity_ViewBinding workSubmitScoreStatisticsActivity_viewbinding, WorkSubmitScoreStatisticsActivity activity2) {

        activity = activity2;
        binding = workSubmitScoreStatisticsActivity_viewbinding;
    }
    public final WorkSubmitScoreStatisticsActivity activity;
    public final WorkSubmitScoreStatisticsActivity_ViewBinding binding;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is passed unchanged so the activity can choose the action for each clicked
        // view.
        activity.onViewClicked(view);
    }
}
