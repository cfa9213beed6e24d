/*
 * Drives the screens for following a work through their rules and refusals. Each test publishes a
 * work through Homework, starts a screen from h.main, takes the opened activity with Host.follow,
 * and polls with Host.until until its data has loaded. The checks cover the detail screen's copied
 * link, its menu and its tutorial toast. They also cover the correcting screen with nobody
 * missing, the copied missing list, the average shown once the work is finished, and the empty or
 * refused answer screens. Activities started by taps are read back from Robolectric's queue of
 * started intents, and toasts through ShadowToast.
 */
package com.teltator.teacher.work_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.request.teacher.V2WorkId;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.http.ApiClient;

/** The rules and branches under following a work: menus, links, empty lists, figures and refusals. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailRulesTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    /**
     * Opens the detail screen through its static starter, with finished choosing the open or
     * finished form. It returns only once both workDetailVo and teacherWorkDetail are set, so
     * callers can tap views whose handlers need the loaded work.
     */
    static WorkDetailActivity detail(Homework h, boolean finished) throws Exception {
        WorkDetailActivity.startFinishedWorkDetail(h.main, h.workId, false, "", finished);
        WorkDetailActivity d = (WorkDetailActivity) Host.follow(h.main);
        Host.until(() -> d.workDetailVo != null && d.teacherWorkDetail != null);
        return d;
    }

    /**
     * Reads the primary clip as text; ClipboardManager.getText() gives null when nothing was
     * copied, so this throws if called before any copy.
     */
    static String clipboard(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /**
     * Robolectric removes the intent it returns, so each started activity is seen once; null means
     * the queue is empty.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailCopiesItsLinkAndHasNoTutorialToOpen() throws Exception {
        Homework h = Homework.publishFrom(102, "李雷");
        WorkDetailActivity d = detail(h, false);
        Host.tap(d.llShareCp);
        // The link carries the work id, then a className value the test leaves open.
        assertTrue(clipboard(d).startsWith(AppConfig.webBaseUrl + "/#/workNotice?id=" + h.workId + "&className="));
        Host.idle();
        Host.tap(d.llWorkTutorial);
        assertEquals("该作业没有辅导", ShadowToast.getTextOfLatestToast());
        // The tutorial tap only toasts: the started-activity queue is empty.
        assertNull(next());
    }

    @Test
    public void anOpenWorksMenuDeletesAFinishedOnesOnlyRepublishes() throws Exception {
        Homework h = Homework.publish("李雷");
        WorkDetailActivity open = detail(h, false);
        Host.tap(open.ivMore);
        // The menu's first item carries tag 0; on an open work it asks to delete, on a finished
        // one it opens NewArrangeWorkActivity.
        Host.tap(open.popMenu.getContentView().findViewWithTag(0));
        assertTrue(open.deleteDialog.isShowing());

        // Both forms are opened before the delete is confirmed; afterwards the server refuses the
        // work, as the last line checks.
        WorkDetailActivity finished = detail(h, true);
        Host.tap(finished.ivMore);
        Host.tap(finished.popMenu.getContentView().findViewWithTag(0));
        assertEquals(NewArrangeWorkActivity.class.getName(), next().getComponent().getClassName());

        Host.tap(open.deleteDialog.findViewById(R.id.tvOK));
        Host.until(open::isFinishing);
        assertEquals("作业不存在", Homework.refusal(c -> ApiClient.getInstance().fetchTeacherWorkDetail(h.workId, c)));
    }

    @Test
    public void withEveryoneHandedInTheMissingListStaysShut() throws Exception {
        Homework h = Homework.publish("李雷").handIn(0, null);
        WorkDetailCorrectingActivity.start(h.main, h.workId, null);
        WorkDetailCorrectingActivity c = (WorkDetailCorrectingActivity) Host.follow(h.main);
        // Counts load asynchronously, so the test waits for the handed-in figure before checking
        // the rest.
        Host.until(() -> c.tvSubmitNumber.getText().toString().equals("1"));
        assertEquals("0", c.tvUnSubmitNumber.getText().toString());
        assertEquals(View.GONE, c.tvUnSubmitNumberFlag.getVisibility());
        // With nobody missing, the label turns #73000000, black at alpha 0x73, and the flag is
        // hidden.
        assertEquals(Color.parseColor("#73000000"), c.tvUnSubmitNumberInfo.getCurrentTextColor());
        Host.tap(c.findViewById(R.id.llUnSubmitList));
        Host.idle();
        assertNull(next());
        // Handed in but not yet marked: being corrected, no score.
        assertEquals("批改中", ((TextView) ((View) Homework.find(c.rvStudentData, "李雷").getParent())
                .findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void theMissingListIsCopiedWithItsHeading() throws Exception {
        Homework h = Homework.publish("李雷", "韩梅梅", "王小明").handIn(0, null);
        WorkDetailCorrectingActivity.start(h.main, h.workId, null);
        WorkDetailCorrectingActivity c = (WorkDetailCorrectingActivity) Host.follow(h.main);
        // Only the first of three students handed in, leaving two missing.
        Host.until(() -> c.unsubmitStudents.size() == 2);
        Host.tap(c.findViewById(R.id.llUnSubmitList));
        UnSubitStudentActivity missing = (UnSubitStudentActivity) Host.follow(c);
        Host.tap(missing.findViewById(R.id.tvOK));
        // The copy is the work title, the heading and the missing names joined by 、, here in the
        // order passed to publish.
        assertEquals(c.workTitle + "未提交作业名单如下：韩梅梅、王小明", clipboard(missing));
    }

    @Test
    public void aFractionalAverageShowsItsDecimalsSmaller() throws Exception {
        // 80 and 25 (10 for question 1001, three quarters of 20 for 1004): 52.5 on average.
        Homework h = Homework.publish("李雷", "韩梅梅")
                .handIn(0, Map.of(1001L, 1f, 1002L, 1f, 1003L, 1f, 1004L, 1f, 1005L, 1f))
                .handIn(1, Map.of(1001L, 1f, 1004L, 0.75f));
        V2WorkId id = new V2WorkId();
        id.setWorkId(h.workId);
        // The work is finished on the server first; the V2TeacherWork fetched afterwards is what
        // the end screen receives.
        Homework.call(c -> ApiClient.getInstance().finishWork(id, c));
        V2TeacherWork work = Homework.call(c -> ApiClient.getInstance().fetchTeacherWork(h.workId, c));
        WorkDetailEndCorrectActivity.start(h.main, h.workId, work);
        WorkDetailEndCorrectActivity end = (WorkDetailEndCorrectActivity) Host.follow(h.main);
        Host.until(() -> end.tvAverageScroe.getText().length() > 0);
        CharSequence average = end.tvAverageScroe.getText();
        assertEquals("52.5", average.toString());
        // The single AbsoluteSizeSpan starts at index 2 of "52.5", the decimal point, so 52 keeps
        // its size.
        AbsoluteSizeSpan[] small = ((Spanned) average).getSpans(0, average.length(), AbsoluteSizeSpan.class);
        assertEquals(1, small.length);
        assertEquals(2, ((Spanned) average).getSpanStart(small[0]));
        assertEquals("25", ((TextView) ((View) Homework.find(end.rvStudentData, "韩梅梅").getParent())
                .findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void aRefusedStudentAnswerIsToldAndAQuestionNobodyAnsweredIsEmpty() throws Exception {
        Homework h = Homework.publish("李雷");
        // Student id 1 is not in the class, so the answer screen only toasts a refusal.
        WorkStudentAnswerActivity.start(h.main, h.workId, 1L, "无名");
        Host.follow(h.main);
        Host.until(() -> "该学生不在班级中".equals(ShadowToast.getTextOfLatestToast()));

        // Nobody handed in, so once questionDetail loads the empty layout shows instead of the
        // data.
        WorkAnswersActivity.start(h.main, h.workId, 1001L, 101L, "第1题完成情况");
        WorkAnswersActivity answers = (WorkAnswersActivity) Host.follow(h.main);
        Host.until(() -> answers.questionDetail != null);
        assertEquals(View.VISIBLE, answers.llNoData.getVisibility());
        assertEquals(View.GONE, answers.llData.getVisibility());
    }
}
