/*
 * Click handler for the second popup. It dismisses secondPopup, then has
 * WorkStudentAnswerActivity.loadOption load option 1 for the held activity.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

public class SecondTabClickListener implements View.OnClickListener{

    public final WorkStudentAnswerActivity activity;

    public SecondTabClickListener(WorkStudentAnswerActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.secondPopup.dismiss();
        WorkStudentAnswerActivity.loadOption(activity, 1);
    }
}
