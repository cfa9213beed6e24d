/*
 * Orders WorkItemSelectEntity values by ascending serial number. It holds a
 * WorkDetailContentActivity, but the comparison does not use it.
 */
package app.workdetail.ui;

import com.teltator.teacher.model.WorkItemSelectEntity;
import com.teltator.teacher.work_detail.WorkDetailContentActivity;

import java.util.Comparator;

public class WorkItemSerialComparator implements Comparator<WorkItemSelectEntity> {
    public WorkItemSerialComparator(WorkDetailContentActivity activity) {
        this.activity = activity;
    }
    public final WorkDetailContentActivity activity;

    @Override // java.util.Comparator
    public int compare(WorkItemSelectEntity workItemSelectEntity, WorkItemSelectEntity workItemSelectEntity2) {
        // Returns 1 when the first serial number is greater and -1 otherwise: 5 vs 3 gives 1, 3 vs
        // 5 gives -1, and equal numbers also give -1.
        return workItemSelectEntity.getSerialNumber().compareTo(workItemSelectEntity2.getSerialNumber()) > 0 ? 1 : -1;
    }
}
