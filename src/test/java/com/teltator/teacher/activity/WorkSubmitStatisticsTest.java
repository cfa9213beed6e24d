/*
 * Covers WorkSubmitStatisticsActivity: which students handed a work in and which did not, copying
 * the missing names, ending the work, and opening the revise screen for one student. Each test
 * publishes through Homework and waits until the activity's teacherWork is loaded before reading
 * its two lists. Afterwards, finished asks the server directly for the work's status.
 */
package com.teltator.teacher.activity;

import static com.teltator.teacher.Api.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.work_detail.Homework;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.ApiClient;

/** Who handed a work in, looking through the handed-in pages, and ending the work. */
@RunWith(RobolectricTestRunner.class)
public class WorkSubmitStatisticsTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    /**
     * Fetches the work fresh through ApiClient rather than reading the screen, and treats status 5
     * as ended.
     */
    static boolean finished(Homework h) throws Exception {
        V2TeacherWork w = Homework.call(c -> ApiClient.getInstance().fetchTeacherWork(h.workId, c));
        return w.getCurrentWorkStatus() == 5;
    }

    @Test
    public void listsHandedInAndMissingAndEndsTheWork() throws Exception {
        // Three students: the first hands in with a score, the second hands in with no scores, and
        // the third does not hand in.
        Homework h = Homework.publish("李雷", "韩梅梅", "王小明").handIn(0, Map.of(1001L, 1f)).handIn(1, null);
        WorkSubmitStatisticsActivity.start(h.main, h.workId, "数学作业");
        WorkSubmitStatisticsActivity stats = (WorkSubmitStatisticsActivity) Host.follow(h.main);
        Host.until(() -> stats.teacherWork != null);
        RecyclerView in = stats.findViewById(R.id.recyclerViewSubmit);
        assertEquals(2, in.getAdapter().getItemCount());
        // The score sits in the row that holds the name, so the name view's parent is searched for
        // tvScore; one correct answer shows 10.
        assertEquals("10", text((View) Homework.find(in, "李雷").getParent(), R.id.tvScore));
        // A hand-in with no scores shows the text 平台批改中 in place of a number.
        assertEquals("平台批改中", text((View) Homework.find(in, "韩梅梅").getParent(), R.id.tvScore));
        assertEquals(1, ((RecyclerView) stats.findViewById(R.id.recyclerViewUnSubmit)).getAdapter().getItemCount());
        // btnNext copies the missing students' names; with only one missing, the clipboard holds
        // just that name.
        Host.tap(stats.findViewById(R.id.btnNext));
        ClipboardManager clip = (ClipboardManager) stats.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("王小明", clip.getText().toString());

        // Lets the looper run after the previous tap, as AssignHost.tap does, so the next click is
        // not swallowed.
        Host.idle();
        Host.tap(stats.findViewById(R.id.tvOk));
        assertTrue(stats.finishDialog.isShowing());
        // Confirming the dialog ends the work and closes the screen; the server's status is
        // checked after that.
        Host.tap(stats.finishDialog.findViewById(R.id.tvOK));
        Host.until(stats::isFinishing);
        assertTrue(finished(h));
    }

    @Test
    public void reviseShowsTheTappedStudentsPagesAndTurnsWithThem() throws Exception {
        Homework h = Homework.publish("李雷", "韩梅梅").handIn(0, Map.of(1001L, 1f)).handIn(1, Map.of(1001L, 0f));
        WorkSubmitStatisticsActivity.start(h.main, h.workId, "数学作业");
        WorkSubmitStatisticsActivity stats = (WorkSubmitStatisticsActivity) Host.follow(h.main);
        Host.until(() -> stats.teacherWork != null);
        Homework.tapRow(stats.findViewById(R.id.recyclerViewSubmit), "韩梅梅");
        WorkReviseActivity revise = (WorkReviseActivity) Host.follow(stats);
        // Two pages a student: the second student's first page is the third.
        assertEquals(2, revise.vpMain.getCurrentItem());
        assertEquals("韩梅梅", revise.tvStudentName.getText().toString());
        // Turning back one page from the third lands on the second, the first student's last page,
        // so the name switches.
        revise.vpMain.setCurrentItem(1);
        Host.idle();
        assertEquals("李雷", revise.tvStudentName.getText().toString());
    }
}
