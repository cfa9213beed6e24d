/*
 * Tests an ended work. A work for four students is published through Homework, handed in by three
 * of them, ended with finishWork and fetched again, and then the ended-work screen opens with that
 * fetched work. Next comes the score statistics screen, with its low, high and not-handed-in
 * filters and its rows. cell and colour read a student's row by finding the name's text view.
 */
package com.teltator.teacher.work_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.request.teacher.V2WorkId;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.ApiClient;

import static org.robolectric.Shadows.shadowOf;

/** An ended work: its figures, each student's result, and the score statistics with their filters. */
@RunWith(RobolectricTestRunner.class)
public class EndCorrectTest {

    @Before
    public void server() throws Exception {
        // The server has to exist before Homework.publish logs the teacher in.
        Host.server();
    }

    static String cell(View list, String name) {
        // Goes from the name's text view up to its parent and reads the tvStatus view beside it.
        return ((TextView) ((View) Homework.find(list, name).getParent()).findViewById(R.id.tvStatus)).getText().toString();
    }

    static int colour(View list, String name) {
        // The filters show up only as the colour of the name's text.
        return Homework.find(list, name).getCurrentTextColor();
    }

    @Test
    public void endedWorkShowsItsFiguresAndTheScoreStatistics() throws Exception {
        // 80 of 80, 20 of 80 (question 1003 only), handed in unmarked, not handed in.
        Homework h = Homework.publish("李雷", "韩梅梅", "王小明", "赵小红")
                .handIn(0, Map.of(1001L, 1f, 1002L, 1f, 1003L, 1f, 1004L, 1f, 1005L, 1f))
                .handIn(1, Map.of(1003L, 1f)).handIn(2, null);
        V2WorkId id = new V2WorkId();
        id.setWorkId(h.workId);
        // The work is ended before it is fetched, so the V2TeacherWork passed to the screen is the
        // ended one.
        Homework.call(c -> ApiClient.getInstance().finishWork(id, c));
        V2TeacherWork work = Homework.call(c -> ApiClient.getInstance().fetchTeacherWork(h.workId, c));
        WorkDetailEndCorrectActivity.start(h.main, h.workId, work);
        WorkDetailEndCorrectActivity end = (WorkDetailEndCorrectActivity) Host.follow(h.main);
        // Three hand-ins count, including the unmarked one.
        Host.until(() -> end.tvSubmitNumber.getText().toString().equals("3"));
        // The average uses only the two marked scores: (80 + 20) / 2 = 50.
        assertEquals("50", end.tvAverageScroe.getText().toString());
        assertEquals("1", end.tvUnSubmitNumber.getText().toString());
        // The student list shows one row for each of the four students, handed in or not.
        Host.until(() -> end.studentAdapter.getData().size() == 4);
        View students = end.rvStudentData;
        assertEquals("80", ((TextView) ((View) Homework.find(students, "李雷").getParent()).findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("未批改", ((TextView) ((View) Homework.find(students, "王小明").getParent()).findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("未提交", ((TextView) ((View) Homework.find(students, "赵小红").getParent()).findViewById(R.id.tvDescription)).getText().toString());

        Host.tap(end.findViewById(R.id.llStudentDataDetail));
        WorkSubmitScoreStatisticsActivity scores = (WorkSubmitScoreStatisticsActivity) Host.follow(end);
        Host.until(() -> scores.statistics != null);
        View grid = scores.asv;
        assertEquals("80", cell(grid, "李雷"));
        assertEquals("20", cell(grid, "韩梅梅"));
        assertEquals("未批改", cell(grid, "王小明"));
        // The statistics grid says 未交 for a missing work, where the ended-work list says 未提交.
        assertEquals("未交", cell(grid, "赵小红"));
        // Below the average (50) is red, at or above it green; the others keep the plain colour.
        Host.tap(scores.rbLow);
        // Under the low filter, 韩梅梅's 20 is below 50 and turns red, while 李雷's 80 keeps the plain
        // colour.
        assertEquals(Color.parseColor("#FA1F4B"), colour(grid, "韩梅梅"));
        assertEquals(Color.parseColor("#cc000000"), colour(grid, "李雷"));
        Host.tap(scores.rbHeigh);
        assertEquals(Color.parseColor("#39D575"), colour(grid, "李雷"));
        // An unmarked work has no score, so the high filter leaves it plain.
        assertEquals(Color.parseColor("#cc000000"), colour(grid, "王小明"));
        Host.tap(scores.rbUncommit);
        assertEquals(Color.parseColor("#B2B7C2"), colour(grid, "赵小红"));

        // A student who handed nothing in opens nothing; one who did opens the answer.
        Homework.tapRow(grid, "赵小红");
        Host.idle();
        // After idling, no activity has been started for the student with no hand-in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Homework.tapRow(grid, "李雷");
        Activity answer = Host.follow(scores);
        assertEquals(WorkStudentAnswerActivity.class, answer.getClass());
        // The answer screen opens with the student's name as its title.
        assertEquals("李雷", ((TextView) answer.findViewById(R.id.tvTitle)).getText().toString());
    }
}
