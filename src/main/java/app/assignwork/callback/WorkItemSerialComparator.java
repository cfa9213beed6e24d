/*
 * Sorts work items by serial number in ascending order.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;

import java.util.Comparator;

/**
 * 按序号比较作业选项的比较器
 */
public class WorkItemSerialComparator implements Comparator<WorkItemSelectEntity> {

    public final NewArrangeWorkActivity activity;

    public WorkItemSerialComparator(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    /**
     * Compares the boxed serial numbers; a larger first serial gives 1. Example: serials 4 and 2
     * give 1, so 2 sorts first.
     */
    @Override
    public int compare(WorkItemSelectEntity entity1, WorkItemSelectEntity entity2) {
        return entity1.getSerialNumber().compareTo(entity2.getSerialNumber()) > 0 ? 1 : -1;
    }

}
