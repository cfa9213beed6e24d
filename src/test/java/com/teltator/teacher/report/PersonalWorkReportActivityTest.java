/*
 * Checks the personal work report screen for one student against the server from Host.server().
 * Setup builds a class with that student and two works, hands in and marks only one of them, waits
 * for the teacher's subjects to load, opens the report from the main screen and waits for
 * reportInfo. Each test then reads the report's text views, chart and toasts. It drives the week
 * arrows and the week and semester buttons, and waits after each tap because every reload finishes
 * asynchronously.
 */
package com.teltator.teacher.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.github.mikephil.charting.data.LineDataSet;
import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;

/** Reports: one student's week and semester, computed from the works handed in and marked. */
@RunWith(RobolectricTestRunner.class)
public class PersonalWorkReportActivityTest {

    /**
     * Month and day without zero padding, so the 4th of March prints as 3月4日; it matches both ends
     * of the week range in tvTimeInfo.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M月d日");

    PersonalWorkReportActivity report;
    Activity main;
    long classId;

    @Before
    public void studentWithTwoWorksOneMarked() throws Exception {
        Host.server();
        main = Host.logIn();
        // The returned array holds the class id at index 0 and the student's id at index 1; the
        // hand-in and the report start below use them in that order.
        long[] ids = MoreFixtures.classWithStudent("李小明");
        classId = ids[0];
        long marked = MoreFixtures.work(ids[0]);
        MoreFixtures.work(ids[0]);
        // 10 + 5 + 20 of 40 points: 87.5%; the second work is not handed in.
        Host.server().handIn(marked, ids[1], Map.of(1001L, 1f, 1002L, 0.5f, 1003L, 1f));
        AppConfig.loadTeacher(main, false, null);
        // The report opens only after currentTeacher has at least one subject, because the first
        // test expects the subject name 数学 in tvGradeName.
        Host.until(() -> AppConfig.currentTeacher != null && AppConfig.currentTeacher.getTeachSubjects() != null
                && !AppConfig.currentTeacher.getTeachSubjects().isEmpty());
        PersonalWorkReportActivity.start(main, "李小明", ids[1], ids[0]);
        report = (PersonalWorkReportActivity) Host.follow(main);
        // A non-null reportInfo marks the end of the first load, so the tests can read the views
        // straight away.
        Host.until(() -> report.reportInfo != null);
    }

    @Test
    public void thisWeekShowsTheWorksTheSubmissionRateTheAverageAndTheChart() {
        // previousOrSame returns today on a Monday; on a Wednesday it steps back two days, and the
        // range ends six days later, on Sunday.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        assertEquals("数学", report.tvGradeName.getText().toString());
        assertEquals(monday.format(DAY) + " - " + monday.plusDays(6).format(DAY), report.tvTimeInfo.getText().toString());
        assertEquals("2", report.tvWorkNumber.getText().toString());
        // Two works and one handed in gives 1 of 2, shown as 50.0%.
        assertEquals("50.0%", report.tvSubmissionRate.getText().toString());
        // The average counts only the marked work (87.5), not (87.5 + 0) / 2.
        assertEquals("87.5", report.tvAverage.getText().toString());
        // The first data set holds one point per work; the test expects the marked work first and
        // 0 for the work not handed in.
        LineDataSet scores = (LineDataSet) report.doubleChart.getData().getDataSets().get(0);
        assertEquals(87.5f, scores.getValues().get(0).getY(), 0.01f);
        assertEquals(0f, scores.getValues().get(1).getY(), 0.01f);
    }

    @Test
    public void theArrowsMoveByWeekUpToThisWeekAndTheSemesterHidesThem() throws Exception {
        String thisWeek = report.tvTimeInfo.getText().toString();
        // From the current week the next arrow only shows the toast 已经到顶了 and leaves the range as
        // it was.
        Host.tap(report.ivNext);
        assertEquals("已经到顶了", ShadowToast.getTextOfLatestToast());
        Host.idle();

        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1);
        Host.tap(report.ivPre);
        // The range text changes only once the reload is done, so the test waits for it before
        // reading the figures.
        Host.until(() -> !report.tvTimeInfo.getText().toString().equals(thisWeek));
        assertEquals(monday.format(DAY) + " - " + monday.plusDays(6).format(DAY), report.tvTimeInfo.getText().toString());
        // Both works were created during setup, so the week before has none.
        assertEquals("0", report.tvWorkNumber.getText().toString());
        Host.tap(report.ivNext);
        Host.until(() -> report.tvTimeInfo.getText().toString().equals(thisWeek));
        assertEquals("2", report.tvWorkNumber.getText().toString());

        LocalDate today = LocalDate.now();
        // Months February to August give 1 February of this year. Any other month gives 1
        // September: in January, minusMonths(1) moves to December of the year before, so the term
        // began the previous September, while in October it began this September.
        LocalDate term = today.getMonthValue() >= 2 && today.getMonthValue() < 9 ? today.withMonth(2).withDayOfMonth(1)
                : today.minusMonths(1).withMonth(9).withDayOfMonth(1);
        Host.tap(report.btSemesterReport);
        Host.until(() -> report.tvTimeInfo.getText().toString().startsWith(
                term.format(DateTimeFormatter.ofPattern("yyyy年M月d日")) + "——"));
        // The semester view hides the arrows, and switching back to the week view shows them
        // again.
        assertEquals(View.GONE, report.ivPre.getVisibility());
        assertEquals("2", report.tvWorkNumber.getText().toString());
        Host.tap(report.btWeekReport);
        Host.until(() -> report.tvTimeInfo.getText().toString().equals(thisWeek));
        assertEquals(View.VISIBLE, report.ivNext.getVisibility());
    }

    @Test
    public void aStudentWhoLeftTheClassGetsTheServersRefusalAndNoFigures() throws Exception {
        // A student id and name that are not in this class; the server refuses the report.
        PersonalWorkReportActivity.start(main, "王小亮", 1L, classId);
        PersonalWorkReportActivity gone = (PersonalWorkReportActivity) Host.follow(main);
        Host.until(() -> "该学生不在班级中".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing is filled in: reportInfo stays null and the work count stays
        // empty.
        assertEquals(null, gone.reportInfo);
        assertEquals("", gone.tvWorkNumber.getText().toString());
    }
}
