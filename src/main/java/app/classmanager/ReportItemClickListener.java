/*
 * Opens the personal work report for a student tapped in the student work list.
 */
package app.classmanager;

import android.view.View;

import com.teltator.teacher.home.WorkReportFragment;
import com.teltator.teacher.report.PersonalWorkReportActivity;

import app.report.StudentWorkAdapter;
import app.report.StudentWorkStat;

public class ReportItemClickListener implements StudentWorkAdapter.OnItemClickListener {

    public final WorkReportFragment workReportFragment;

    public ReportItemClickListener(WorkReportFragment workReportFragment){
        this.workReportFragment = workReportFragment;
    }

    @Override
    public void onItemClick(int position, StudentWorkStat studentWork, View view) {
        // Passes the student's name and id together with the class id currently held by the
        // fragment, so the report opened matches the selected class tab.
        PersonalWorkReportActivity.start(workReportFragment.getActivity(),studentWork.getName(), studentWork.getStudentId(), WorkReportFragment.getClassId(workReportFragment));
    }
}
