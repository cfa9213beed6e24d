/*
 * Orders Long values in ascending numeric order.
 */
package app.util;

import java.util.Comparator;

public class LongComparator implements Comparator<Long> {
    public final WorkRequestHelper workRequestHelper;

    public LongComparator(WorkRequestHelper _workRequestHelper) {
        workRequestHelper = _workRequestHelper;
    }

    @Override
    public int compare(Long o1, Long o2) {
        // Compares unboxed values, so two distinct Long objects both holding 5 return 0. A null
        // argument throws.
        if (o1.longValue() == o2.longValue()) {
            return 0;
        } else if (o1.longValue() > o2.longValue()) {
            return 1;
        } else {
            return -1;
        }
    }
}
