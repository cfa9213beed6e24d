/*
 * Click handler for the first popup. It dismisses firstPopup, then has
 * WorkStudentAnswerActivity.loadOption load option 0 for the held activity.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

public class FirstTabClickListener implements View.OnClickListener {

    public final WorkStudentAnswerActivity activity;

    public FirstTabClickListener(WorkStudentAnswerActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.firstPopup.dismiss();
        WorkStudentAnswerActivity.loadOption(activity, 0);
    }
}
