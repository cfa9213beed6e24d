package app.report;

import java.util.Date;

/**
 * Its one field is the period's start date; getDate reads no field and throws.
 */
public class ReportTime {

    // Always throws a NullPointerException.
    public Date getDate() {
        throw null;
    }

    public Date startDate;

    public Date getStartDate() {
        return startDate;
    }
}
