/*
 * Robolectric tests of the work-report tab. The class, its students and its works are created
 * through the API and fixtures, and each hand-in is recorded on the server with per-question
 * scores. The tab's figures are then checked for this week, the week before and the semester. The
 * first test also sorts the rows and follows one into PersonalWorkReportActivity; the second
 * checks that ranks start at one and that the score pie draws the same labels when drawn again.
 * Expected dates come from LocalDate.now, so they follow the day the tests run.
 */
package com.teltator.teacher.home;

import static com.teltator.teacher.Api.student;
import static com.teltator.teacher.Api.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.R;
import com.teltator.teacher.report.PersonalWorkReportActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 作业 tab: a class's report from the works its students handed in, and a student's from its row. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {

    /**
     * Month and day without padding: March 8 prints as "3月8日".
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M月d日");

    @Test
    public void theWorkTabShowsTheClassReportByPeriodAndOpensAStudentsReport() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 1);
        long li = student(klass, "李小明");
        long wang = student(klass, "王小红");
        long first = MoreFixtures.work(klass.get("id").getAsLong());
        long second = MoreFixtures.work(klass.get("id").getAsLong());
        // 李小明: 35 and 20 of 40 points (87.5% and 50%); 王小红 hands in only the first, all right.
        Host.server().handIn(first, li, Map.of(1001L, 1f, 1002L, 0.5f, 1003L, 1f));
        // 1, 1 and 0 give 10+10+0=20 of 40, which is 50%.
        Host.server().handIn(second, li, Map.of(1001L, 1f, 1002L, 1f, 1003L, 0f));
        Host.server().handIn(first, wang, Map.of(1001L, 1f, 1002L, 1f, 1003L, 1f));
        // Right after the login, which read no teacher yet.
        Host.tap(main.findViewById(R.id.flPageWork));
        WorkReportFragment report = main.workReportFragment;
        Host.until(() -> report.studentAdapter.getItemCount() == 2);
        // The work tab is the pager's fourth page, index 3.
        assertEquals(3, main.vpMain.getCurrentItem());
        assertEquals(true, main.tvPageWork.isSelected());

        // This week: two students, 3 of 4 hand-ins, and the average of the students' averages (68.75 and 100).
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        String thisWeek = monday.format(DAY) + " - " + monday.plusDays(6).format(DAY);
        assertEquals(thisWeek, report.tvTimeInfo.getText().toString());
        assertEquals("2", report.tvWorkNumber.getText().toString());
        // Two works times two students make 4 possible hand-ins; 3 were made, 75.0%.
        assertEquals("75.0%", report.tvSubmissionRate.getText().toString());
        // (68.75+100)/2 = 84.375, shown to one decimal as 84.4.
        assertEquals("84.4", report.tvAverage.getText().toString());
        // One point per work on the weekly average chart.
        assertEquals(2, ((LineDataSet) report.scoreAverageLc.getData().getDataSets().get(0)).getValues().size());
        View row = Api.item(report.rvStudentList, 0);
        assertEquals("李小明", text(row, R.id.tvName));
        // 李小明 handed in both works, 2/2; his average (87.5+50)/2 = 68.75 is shown as 68.8.
        assertEquals("100.0%", text(row, R.id.tvCommitRato));
        assertEquals("68.8", text(row, R.id.tvAvageRato));

        // The week before has no works; the arrow comes back to this one.
        Host.tap(report.ivPre);
        // The week before runs from the previous Monday to the Sunday just before this week's
        // Monday.
        Host.until(() -> report.tvTimeInfo.getText().toString().equals(
                monday.minusWeeks(1).format(DAY) + " - " + monday.minusDays(1).format(DAY)));
        assertEquals("0.0%", report.tvSubmissionRate.getText().toString());
        Host.tap(report.ivNext);
        Host.until(() -> report.tvTimeInfo.getText().toString().equals(thisWeek));
        assertEquals("75.0%", report.tvSubmissionRate.getText().toString());

        // The semester holds both works, drawn on the trend chart.
        Host.tap(report.btSemesterReport);
        LocalDate today = LocalDate.now();
        // The semester starts on February 1 for February to August, and otherwise on September 1.
        // minusMonths(1) moves January back into the previous year: in January 2025 the start is
        // September 1, 2024.
        LocalDate term = today.getMonthValue() >= 2 && today.getMonthValue() < 9 ? today.withMonth(2).withDayOfMonth(1)
                : today.minusMonths(1).withMonth(9).withDayOfMonth(1);
        // Only the start of the range is checked, followed by "——".
        Host.until(() -> report.tvTimeInfo.getText().toString().startsWith(
                term.format(DateTimeFormatter.ofPattern("yyyy年M月d日")) + "——"));
        assertEquals(View.VISIBLE, report.scoreTrendLc.getVisibility());
        assertEquals(2, ((LineDataSet) report.scoreTrendLc.getData().getDataSets().get(0)).getValues().size());
        assertEquals("75.0%", report.tvSubmissionRate.getText().toString());

        // Sorted by average, highest first; the first row's student opens that student's report.
        Host.tap(main.findViewById(R.id.llSortAvage));
        row = Api.item(report.rvStudentList, 0);
        assertEquals("王小红", text(row, R.id.tvName));
        Host.tap(row.findViewById(R.id.llMore));
        PersonalWorkReportActivity personal = (PersonalWorkReportActivity) Host.follow(main);
        Host.until(() -> personal.reportInfo != null);
        assertEquals(wang, personal.studentId);
        assertEquals("王小红", personal.tvStudentName.getText().toString());
        // 王小红 handed in 1 of the 2 works, 50.0%; her average is shown here without decimals.
        assertEquals("50.0%", personal.tvSubmissionRate.getText().toString());
        assertEquals("100", personal.tvAverage.getText().toString());
    }

    @Test
    public void theRankingStartsAtOneAndThePieKeepsItsCommentsWhenDrawnAgain() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 1);
        long li = student(klass, "李小明");
        Host.server().handIn(MoreFixtures.work(klass.get("id").getAsLong()), li, Map.of(1001L, 1f, 1002L, 1f, 1003L, 1f));
        Host.tap(main.findViewById(R.id.flPageWork));
        WorkReportFragment report = main.workReportFragment;
        Host.until(() -> report.studentAdapter.getItemCount() == 1);
        // The rank badge starts at 1, not 0.
        assertEquals("1", text(Api.item(report.rvStudentList, 0), R.id.topFlag));

        List<String> drawn = new ArrayList<>();
        // This canvas records each drawText string instead of drawing it, so the pie's labels can
        // be compared as a list.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        // The first draw's labels are discarded; the check is on a second draw after invalidate,
        // which must give the same labels again.
        report.scoreDistributionPc.draw(canvas);
        drawn.clear();
        report.scoreDistributionPc.invalidate();
        report.scoreDistributionPc.draw(canvas);
        // Each of the four bands gives two strings in band order, its share and a bracketed label;
        // the one student is all in 优秀.
        assertEquals(List.of("优秀100.0%", "优秀[1,1]", "良好0.0%", "良好[1,0]", "及格0.0%", "及格[1,0]",
                "待提高0.0%", "待提高[1,0]"), drawn);
    }
}
