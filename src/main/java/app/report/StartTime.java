package app.report;

import java.util.Date;

/**
 * Has no fields, so no date is ever stored here.
 */
public class StartTime {

    // Always throws a NullPointerException.
    public Date getDate() {
        throw null;
    }
}
