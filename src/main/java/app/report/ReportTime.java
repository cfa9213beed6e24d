package app.report;

import java.util.Date;

/**
 * A report's period: its first day and the last moment of its last day. getDate reads no field and throws.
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

    public Date endDate;

    public Date getEndDate() {
        return endDate;
    }
}
