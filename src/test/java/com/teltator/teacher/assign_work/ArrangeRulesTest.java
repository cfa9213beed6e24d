/*
 * Checks the rules NewArrangeWorkActivity keeps around publishing. The form needs both work
 * content and a class, and the end time is derived from the publish time. A draft survives leaving
 * the form only when asked, and a refused publish leaves the form usable. Before each test a
 * teacher logs in with one class teaching subjects 1 and 2, and the form is opened once its
 * subject is known. The tests drive it with AssignHost taps and the picker screens it starts,
 * handing each picker's result back with returnResult.
 */
package com.teltator.teacher.assign_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.NewArrangeWorkSubjectActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import java.util.Calendar;
import java.util.Date;

import app.http.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Held;

/** The rules the homework form rests on: what publishing needs, the times, the draft, a refused publish. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeRulesTest {

    /**
     * A book the server lists, used wherever a test needs one page of work on the form.
     */
    static final String BOOK = "三年级语文阅读训练";

    /**
     * Created in setUp; the refused-publish test deletes it and then checks that no work was
     * stored for it.
     */
    TeacherClassDTO klass;
    NewArrangeWorkActivity form;

    @Before
    public void teacherWithAClassOfTwoSubjects() throws Exception {
        Host.server();
        Host.logIn();
        // Grade 3, class 2, teaching subjects 1 and 2, so a second subject can be chosen later.
        klass = AssignHost.create(3, 2, 1, 2);
        form = AssignHost.openForm();
    }

    /**
     * Asserts that a tap opened no screen: after the looper idles, the application's queue of
     * started activities must be empty.
     */
    static void noScreenStarted() throws Exception {
        Host.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void publishingNeedsWorkAndAClass() throws Exception {
        // Voice and text wait for the first piece of work.
        assertFalse(form.llVoice.isEnabled());
        // With no work added, publishing is refused with a toast and the publish dialog never
        // shows.
        AssignHost.tap(form.tvOk);
        assertEquals("请添加作业内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.publishDialog.isShowing());
        AssignHost.addBookPage(form, BOOK, 1);
        assertTrue(form.llVoice.isEnabled());
        // Another subject drops the classes: times and publishing wait for a class again.
        AssignHost.tap(form.llSubject);
        NewArrangeWorkSubjectActivity subjects = (NewArrangeWorkSubjectActivity) Host.follow(form);
        // Choosing 数学 on the subject screen; its result goes back to the form, which then has no
        // class chosen.
        AssignHost.tap(AssignHost.row(subjects.recyclerView, "数学"));
        AssignHost.returnResult(subjects, form);
        AssignHost.tap(form.llPublishTime);
        // With no class, the publish-time picker is refused with a toast rather than opened.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        noScreenStarted();
        AssignHost.tap(form.tvOk);
        assertFalse(form.publishDialog.isShowing());
    }

    /**
     * A Calendar in the default time zone, set to d so its weekday and clock fields can be read.
     */
    static Calendar at(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    @Test
    public void theEndTimeFollowsThePublishTime() throws Exception {
        // A Friday's work is due on Sunday night.
        // The publish screen offers ten minutes from now, on the date wheel's day.
        Calendar offered = at(new Date(System.currentTimeMillis() + 10 * 60 * 1000L));
        // Days from the offered day to the next Friday, in the range 0 to 6. From a Tuesday (3) it
        // is (6 - 3 + 7) % 7 = 3. On a Friday it is 0, and the wheel is then turned 7 days to the
        // following Friday.
        int toFriday = (Calendar.FRIDAY - offered.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        AssignHost.tap(form.llPublishTime);
        ArrangeWorkPublishActivity later = (ArrangeWorkPublishActivity) Host.follow(form);
        AssignHost.turn(later.wvDate, toFriday == 0 ? 7 : toFriday);
        AssignHost.tap(later.findViewById(R.id.tvConfirm));
        AssignHost.returnResult(later, form);
        Calendar publish = at(form.publishTime), end = at(form.endTime);
        assertEquals(Calendar.FRIDAY, publish.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, end.get(Calendar.DAY_OF_WEEK));
        // 23:59 counted as minutes of the day: 23 * 60 + 59 = 1439.
        assertEquals(23 * 60 + 59, end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE));
        // From a Friday publish to that Sunday's 23:59 is under three days, which rules out a
        // Sunday a week later.
        assertTrue(end.getTimeInMillis() - publish.getTimeInMillis() < 3 * 24 * 3600 * 1000L);
        // An end time turned back before the publish time goes to ten minutes after it.
        AssignHost.tap(form.llEndTime);
        ArrangeWorkEndTimeActivity due = (ArrangeWorkEndTimeActivity) Host.follow(form);
        // Three days back on the end-date wheel puts the end before the publish time.
        AssignHost.turn(due.wvDate, -3);
        AssignHost.tap(due.findViewById(R.id.tvConfirm));
        AssignHost.returnResult(due, form);
        // The end time is corrected to the publish time plus ten minutes; comparing to the minute
        // keeps seconds out of it.
        assertEquals(SetHomeworkTest.minute(new Date(form.publishTime.getTime() + 10 * 60 * 1000L)), SetHomeworkTest.minute(form.endTime));
    }

    @Test
    public void leavingKeepsTheWorkOnlyWhenAsked() throws Exception {
        AssignHost.addBookPage(form, BOOK, 1);
        AssignHost.tap(form.llEndTime);
        ArrangeWorkEndTimeActivity end = (ArrangeWorkEndTimeActivity) Host.follow(form);
        // svPermission is the 允许补交 switch, which is on for a new work, so this tap turns it off.
        AssignHost.tap(end.svPermission);
        AssignHost.tap(end.findViewById(R.id.tvConfirm));
        AssignHost.returnResult(end, form);
        // Leaving with work on the form asks first; 保留 keeps the draft and closes the form.
        AssignHost.tap(form.findViewById(R.id.ivBack));
        assertTrue(form.exitDialog.isShowing());
        AssignHost.tap(AssignHost.find(form.exitDialog.getWindow().getDecorView(), "保留"));
        assertTrue(form.isFinishing());
        NewArrangeWorkActivity again = AssignHost.openForm();
        // The reopened form's draft is waited for until the single book item is back.
        Host.until(() -> again.workItems.size() == 1);
        assertEquals(BOOK, again.workItems.get(0).getBookName());
        // 允许补交, turned off, stays off.
        assertFalse(again.autoEndTime);
        AssignHost.tap(again.findViewById(R.id.ivBack));
        // 不保留 throws the draft away, so the next form opens with no work items.
        AssignHost.tap(AssignHost.find(again.exitDialog.getWindow().getDecorView(), "不保留"));
        NewArrangeWorkActivity fresh = AssignHost.openForm();
        // Idling lets any draft restore run before the empty list is checked.
        Host.idle();
        assertEquals(0, fresh.workItems.size());
    }

    @Test
    public void aRefusedPublishLeavesTheFormToTryAgain() throws Exception {
        AssignHost.addBookPage(form, BOOK, 1);
        // The class is dissolved meanwhile, on another device.
        AssignHost.call(cb -> ApiClient.getInstance().deleteClass(klass.getId(), cb));
        AssignHost.tap(form.tvOk);
        AssignHost.tap(form.publishDialog.findViewById(R.id.tvOK));
        // The refusal closes the loading dialog; the publish button works again.
        Host.until(() -> !form.progressHud.isShowing());
        assertTrue(form.tvOk.isEnabled());
        assertFalse(form.isFinishing());
        // The server holds no work for the deleted class.
        assertEquals(0, Held.works(klass.getId()).size());
    }
}
