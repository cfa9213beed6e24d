package com.teltator.teacher;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.teltator.teacher.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import app.util.analytics.AnalyticsTracker;
import server.TeacherServer;

/** What the tests of area core need of the host beyond {@link Host}. */
public final class CoreFixtures {

    /**
     * The server stand-in (with the replies on the main thread), and start-up counted as routed on
     * from the splash screen (AppStartTest follows that part), so a screen can be started on its own.
     */
    public static TeacherServer setUp() throws Exception {
        TeacherServer server = Host.server();
        AnalyticsTracker.getInstance().track(1);
        return server;
    }

    /** A tap that must land: it fails on a disabled view, where Host.tap, like a person, does nothing. */
    public static void tap(View view) throws InterruptedException {
        assertTrue("a disabled view can't be tapped", view.isEnabled());
        Host.tap(view);
    }

    public static LoginActivity openLogin() throws Exception {
        return (LoginActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private CoreFixtures() {
    }
}
