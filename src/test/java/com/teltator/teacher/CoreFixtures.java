package com.teltator.teacher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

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

    /** A person's tap, which a disabled view ignores (Host.tap calls the listener whatever the state). */
    public static void tap(View view) throws InterruptedException {
        assertTrue("a disabled view can't be tapped", view.isEnabled());
        Host.tap(view);
    }

    public static LoginActivity openLogin() throws Exception {
        return (LoginActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Logs in as a person does: the agreement ticked before typing, as only an edit of the fields
     * re-checks the login button (Host.logIn ticks it after, which leaves the button disabled).
     */
    public static void submitLogin(LoginActivity login, String mobile, String password) throws Exception {
        ((CheckBox) login.findViewById(R.id.chkAgree)).setChecked(true);
        Host.type(login, R.id.etMobile, mobile);
        Host.type(login, R.id.etPassword, password);
        tap(login.findViewById(R.id.rlOk));
    }

    /** A fresh teacher logged in on the given login screen; returns the screen that follows. */
    public static Activity logIn(LoginActivity login) throws Exception {
        submitLogin(login, Host.register("abc123"), "abc123");
        return Host.follow(login);
    }

    private CoreFixtures() {
    }
}
