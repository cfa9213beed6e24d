/*
 * Holds one student's name, id and three rates for a row in StudentWorkAdapter.
 */
package app.report;

public class StudentWorkStat {
    public String name;
    public double commitRate;
    /**
     * -1 marks a connect rate that was never set, and the adapter prints "--" for it.
     */
    public double connectRate=-1;
    public double averageRate;
    public long studentId;

    public double getAverageRate() {
        return averageRate;
    }

    public double getCommitRate() {
        return commitRate;
    }

    public double getConnectRate() {
        return connectRate;
    }

    public String getName() {
        return name;
    }

    public long getStudentId() {
        return studentId;
    }
}
