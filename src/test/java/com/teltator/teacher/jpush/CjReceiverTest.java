/*
 * Robolectric tests of CjReceiver, which send JPush's intent actions to the app package as the
 * push service would. push() builds the intent from the action, the package as both category and
 * target, and string extras. It then sends the intent and idles, so the receiver and anything it
 * starts have run before the asserts. The tests cover the registration id reaching the server
 * after login, opened notifications leading to login, the main screen or a student's report, and
 * custom messages passed on locally only while MainActivity.isForeground is true. Static AppConfig
 * and MainActivity state changed by a test is reset in finally blocks.
 */
package com.teltator.teacher.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.teltator.teacher.CoreFixtures;
import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.basemodule.global.TokenInfo;
import com.teltator.teacher.home.MainActivity;
import com.teltator.teacher.report.PersonalWorkReportActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import server.TeacherServer;

/**
 * CjReceiver, reached as the push service reaches it: a broadcast of JPush's action to the app's
 * package (the JPush stand-in itself sends none).
 */
@RunWith(RobolectricTestRunner.class)
public class CjReceiverTest {

    /**
     * The extra key that carries the notification's JSON payload.
     */
    static final String EXTRA = "cn.jpush.android.EXTRA";

    /**
     * The server from CoreFixtures, queried for what the app sent to it.
     */
    TeacherServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = CoreFixtures.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** A JPush broadcast of the action with extras given as key, value, key, value... */
    void push(String action, String... extras) throws Exception {
        // The category and the package are both set to the app's package, so only this app's
        // receivers get the broadcast.
        Intent intent = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        // The extras must come in key-value pairs; an odd count would index past the end of the
        // array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        Host.idle();
    }

    @Test
    public void theRegistrationIdReachesTheServerFromTheMainScreen() throws Exception {
        // The nanoTime suffix makes each run's id unique, so an id left from another run cannot
        // satisfy the wait.
        String id = "1a0018970a" + System.nanoTime();
        // Pushed before login, so the id must be kept until the main screen sends it after login.
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", id);
        Host.logIn(CoreFixtures.openLogin());
        Host.until(() -> id.equals(server.registrationId(AppConfig.currentUser.getMobile())));
    }

    @Test
    public void anOpenedNotificationOpensTheMainScreenOrWithoutALoginTheLoginScreen() throws Exception {
        String extra = "{\"action\":1,\"userId\":5,\"userName\":\"小明\",\"workId\":9,\"workAssignTime\":\"2024-03-08T17:30:00\"}";
        AppConfig.tokenInfo = null;
        push("NOTIFICATION_OPENED", EXTRA, extra);
        // With no token, the receiver starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An empty TokenInfo is enough to take the main-screen path.
        AppConfig.tokenInfo = new TokenInfo();
        try {
            push("NOTIFICATION_OPENED", EXTRA, extra);
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TOP is set, so a running main screen is reused, with anything
            // above it cleared.
            assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            // With an empty payload, nothing is started.
            push("NOTIFICATION_OPENED", EXTRA, "");
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Reset so that later tests see no login.
            AppConfig.tokenInfo = null;
        }
    }

    @Test
    public void anOpenedNotificationAboutAStudentsWorkOpensThatStudentsReportInTheWorksClassForTheWeekOfTheWork() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        // The pair holds the class id at index 0 and the student id at index 1, as used below.
        long[] first = MoreFixtures.classWithStudent("王小红");
        long[] ids = MoreFixtures.classWithStudent("李小明");
        long work = MoreFixtures.work(ids[0]);
        // 10 + 5 + 20 of 40 points.
        server.handIn(work, ids[1], Map.of(1001L, 1f, 1002L, 0.5f, 1003L, 1f));
        // The reports, right after the login, show the first class.
        Host.tap(main.findViewById(R.id.flPageWork));
        Host.until(() -> main.workReportFragment.reportData != null);
        // Before the push, the report shows the first class created.
        assertEquals(first[0], main.workReportFragment.classId);
        LocalDate day = LocalDate.now();
        // The receiver's intent reaches the running main screen, which opens the student's report in the work's class.
        PersonalWorkReportActivity report = openPush(main, ids[1], work, day);
        LocalDate monday = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("M月d日");
        // The report covers the week of the work's assign day, Monday to Sunday.
        assertEquals(monday.format(format) + " - " + monday.plusDays(6).format(format), report.tvTimeInfo.getText().toString());
        assertEquals("李小明", report.tvStudentName.getText().toString());
        // One work handed in gives 100.0%, and 35 of 40 points give 87.5.
        assertEquals("100.0%", report.tvSubmissionRate.getText().toString());
        assertEquals("87.5", report.tvAverage.getText().toString());
        assertEquals(3, main.vpMain.getCurrentItem());
        Host.until(() -> main.workReportFragment.reportData.getStudents().size() == 1
                && "李小明".equals(main.workReportFragment.reportData.getStudents().get(0).getName()));
        // After the push, the tab has switched to the work's class.
        assertEquals(ids[0], main.workReportFragment.classId);
    }

    @Test
    public void aPushOpenedRightAfterALoginOpensTheStudentsReportOnceTheTeacherIsRead() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        long[] ids = MoreFixtures.classWithStudent("李小明");
        long work = MoreFixtures.work(ids[0]);
        server.handIn(work, ids[1], Map.of(1001L, 1f, 1002L, 0.5f, 1003L, 1f));

        PersonalWorkReportActivity report = openPush(main, ids[1], work, LocalDate.now());
        assertEquals("100.0%", report.tvSubmissionRate.getText().toString());
        assertEquals("87.5", report.tvAverage.getText().toString());
    }

    /** Opens a push about 李小明's hand-in of the work set on the day; returns the report it opens, once shown. */
    PersonalWorkReportActivity openPush(MainActivity main, long student, long work, LocalDate day) throws Exception {
        // LocalDate prints as yyyy-MM-dd, so "T08:00:00" completes an ISO date-time.
        push("NOTIFICATION_OPENED", EXTRA, "{\"action\":1,\"userId\":" + student + ",\"userName\":\"李小明\",\"workId\":" + work
                + ",\"workAssignTime\":\"" + day + "T08:00:00\"}");
        // The first follow returns main itself, since the intent goes to the running main screen;
        // the second follow gets the report that main starts.
        assertSame(main, Host.follow(main));
        PersonalWorkReportActivity report = (PersonalWorkReportActivity) Host.follow(main);
        Host.until(() -> report.reportInfo != null);
        return report;
    }

    @Test
    public void aCustomMessageIsPassedToTheMainScreenOnlyWhileItIsInFront() throws Exception {
        List<Intent> got = new ArrayList<>();
        // Listens on the local broadcast manager for the action the receiver uses to pass the
        // message on.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));

        // isForeground is static and gates the forwarding; it is set false first.
        MainActivity.isForeground = false;
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "作业已提交");
        // Nothing is passed on while the main screen is not in front.
        assertEquals(0, got.size());

        MainActivity.isForeground = true;
        try {
            push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "作业已提交", EXTRA, "{\"workId\":9}");
        } finally {
            // Reset in finally, since the static field would otherwise leak into later tests.
            MainActivity.isForeground = false;
        }
        assertEquals(1, got.size());
        assertEquals("作业已提交", got.get(0).getStringExtra("message"));
        // The message and the extras reach the listener unchanged.
        assertEquals("{\"workId\":9}", got.get(0).getStringExtra("extras"));
    }
}
