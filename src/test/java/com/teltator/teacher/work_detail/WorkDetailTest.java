/*
 * Follows a published work along its ordinary path: the detail screen and its content pages, then
 * the correcting screen's counts, its missing-students list and one student's answers. Screens are
 * started from explicit Intents carrying work_id, reached from taps through Host.follow, and
 * polled with Host.until while they load.
 */
package com.teltator.teacher.work_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.WorkPageBrowserActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Following a published work: its detail, the correcting screen and who has not handed in. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    /**
     * Casts the view by id to TextView, so a missing id or another view type throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsThePublishedWork() throws Exception {
        Homework h = Homework.publish("李雷");
        // Starts the detail screen with work_data false and waits until the class names include
        // the work's class before reading the other fields.
        Activity detail = Host.start(new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class)
                .putExtra("work_id", h.workId).putExtra("work_data", false));
        Host.until(() -> text(detail, R.id.tvClassNames).contains(h.className));
        assertTrue(text(detail, R.id.tvWorkName).endsWith("数学作业"));
        assertEquals("完成练习册第1、2页", text(detail, R.id.tvWorkDetailContent));

        // The work's content: the book's heading and its two pages, each opening the page browser.
        Host.tap(detail.findViewById(R.id.rlWorkDetaikContent));
        WorkDetailContentActivity content = (WorkDetailContentActivity) Host.follow(detail);
        Host.until(() -> content.recyclerViewContent.getAdapter().getItemCount() == 3);
        Homework.find(content.recyclerViewContent, "");
        // Child 1 is the first page after the heading, so the browser is titled 第1页.
        Host.tap(content.recyclerViewContent.getChildAt(1));
        WorkPageBrowserActivity browser = (WorkPageBrowserActivity) Host.follow(content);
        assertEquals("第1页", browser.tvTitle.getText().toString());
    }

    @Test
    public void correctingShowsTheCountsAndWhoHasNotHandedIn() throws Exception {
        // Student 0 hands in marked answers, student 1 unmarked, student 2 not at all: 2 handed
        // in, 1 corrected, 1 missing. Each map value is the share of that question earned; 1004 at
        // half and 1005 at 0 leave 50.
        Homework h = Homework.publish("李雷", "韩梅梅", "王小明")
                .handIn(0, Map.of(1001L, 1f, 1002L, 1f, 1003L, 1f, 1004L, 0.5f, 1005L, 0f)).handIn(1, null);
        Activity correcting = Host.start(new Intent(RuntimeEnvironment.getApplication(), WorkDetailCorrectingActivity.class)
                .putExtra("work_id", h.workId));
        Host.until(() -> text(correcting, R.id.tvSubmitNumber).equals("2"));
        assertEquals("1", text(correcting, R.id.tvCorrectNumber));
        assertEquals("1", text(correcting, R.id.tvUnSubmitNumber));
        View list = correcting.findViewById(R.id.rvStudentData);
        // Homework.find returns the view showing the name; its parent is the row whose
        // tvDescription holds the score.
        assertEquals("50", ((TextView) ((View) Homework.find(list, "李雷").getParent()).findViewById(R.id.tvDescription)).getText().toString());

        Host.tap(correcting.findViewById(R.id.llUnSubmitList));
        Activity missing = Host.follow(correcting);
        assertEquals(UnSubitStudentActivity.class, missing.getClass());
        assertNotNull(Homework.find(missing.findViewById(R.id.rvStudentData), "王小明"));
        assertNull(Homework.find(missing.findViewById(R.id.rvStudentData), "李雷"));

        // Tapping a row opens that student's answers, titled with name and score.
        Homework.tapRow(list, "李雷");
        Activity answer = Host.follow(correcting);
        assertEquals(WorkStudentAnswerActivity.class, answer.getClass());
        assertEquals("李雷的作业（50分）", text(answer, R.id.tvTitle));
    }
}
