/*
 * Carries one loaded report: chart labels, item rows, minimum, average and maximum scores, rank,
 * student count, and its own period together with the periods before and after it.
 * WorkReportCallback and WorkReportErrorCallback hand it to the activity on success. Its fields
 * are public, and none of them has a setter.
 */
package app.report;

import java.util.List;

public class WorkReport {
    public List<ChartEntry> labels;

    public List<ReportItem> items;
    public float minScore;
    public float averageScore;
    public int rank;
    public float maxScore;

    public StartTime startTime;
    public EndTime endTime;

    public ReportTime reportTime;

    public int studentCount;

    /**
     * The class's students with their rates over the period; null in a student's own report.
     */
    public List<StudentWorkStat> students;

    public List<StudentWorkStat> getStudents() {
        return students;
    }

    /**
     * The periods before and after this report's; null where there is none.
     */
    public ReportTime previousPeriod;
    public ReportTime nextPeriod;

    /**
     * Returns the reportTime field, which is the period this report covers.
     */
    public ReportTime getTimeInfo() {
        return reportTime;
    }

    public ReportTime getPreviousPeriod() {
        return previousPeriod;
    }

    public ReportTime getNextPeriod() {
        return nextPeriod;
    }

    public EndTime getEndTime() {
        return endTime;
    }

    public List<ChartEntry> getLabels() {
        return labels;
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public float getMinScore() {
        return minScore;
    }


    public float getAverageScore() {
        return averageScore;
    }


    public int getRank() {
        return rank;
    }


    public float getMaxScore() {
        return maxScore;
    }


    public StartTime getStartTime() {
        return startTime;
    }


    /**
     * Returns the studentCount field, which is kept apart from the size of the students list.
     */
    public int getStudentCount() {
        return studentCount;
    }

}
