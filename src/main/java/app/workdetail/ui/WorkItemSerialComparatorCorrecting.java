/*
 * Orders WorkItemSelectEntity values by ascending serial number. It holds a
 * WorkDetailCorrectingActivity, but the comparison does not use it.
 */
package app.workdetail.ui;

import com.teltator.teacher.model.WorkItemSelectEntity;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;

import java.util.Comparator;

public class WorkItemSerialComparatorCorrecting implements Comparator<WorkItemSelectEntity> {
    public WorkItemSerialComparatorCorrecting(WorkDetailCorrectingActivity activity2) {
        activity = activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    @Override // java.util.Comparator
    public int compare(WorkItemSelectEntity workItemSelectEntity, WorkItemSelectEntity workItemSelectEntity2) {
        // Returns 1 only when the first serial number is greater, else -1: 7 vs 2 gives 1, 2 vs 7
        // gives -1, and 4 vs 4 gives -1.
        return workItemSelectEntity.getSerialNumber().compareTo(workItemSelectEntity2.getSerialNumber()) > 0 ? 1 : -1;
    }
}
