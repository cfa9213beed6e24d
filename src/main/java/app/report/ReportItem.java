/*
 * Holds one row of a report: a title, a rate, a count and a total, plus comment and reply text and
 * a checked flag, which are the only fields with setters.
 */
package app.report;

public class ReportItem {
    public int total;
    public String title;
    public float rate;
    public int count;
    public String comment;
    public String reply;
    /**
     * Starts false, the Java default for a boolean field, until setChecked runs.
     */
    public boolean checked;

    public int getCount() {
        return count;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getTotal() {
        return total;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getTitle() {
        return title;
    }

    public float getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public String getReply() {
        return reply;
    }

    public boolean isChecked() {
        return checked;
    }
}
