/*
 * Orders WorkItemSelectEntity values by ascending serial number using the serial numbers' own
 * compareTo. It returns 1 when the first is greater and -1 otherwise, equal serial numbers
 * included.
 */
package app.workdetail.ui;

import com.teltator.teacher.model.WorkItemSelectEntity;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

import java.util.Comparator;

public class SerialNumberComparator implements Comparator<WorkItemSelectEntity> {

    public final WorkDetailEndCorrectActivity activity;

    public SerialNumberComparator(WorkDetailEndCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(WorkItemSelectEntity o1, WorkItemSelectEntity o2) {
        return o1.getSerialNumber().compareTo(o2.getSerialNumber()) > 0 ? 1 : -1;
    }
}
