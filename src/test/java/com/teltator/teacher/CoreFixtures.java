package com.teltator.teacher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.teltator.teacher.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.http.ApiClient;
import app.http.ApiClient2;
import app.util.analytics.AnalyticsTracker;
import server.TeacherServer;

/** What the tests of area core need of the host beyond {@link Host}. */
public final class CoreFixtures {

    /**
     * The server stand-in, and the host's part that Host lacks: on Android, Retrofit hands the app
     * its replies on the main thread (its platform's executor when the VM is Dalvik); on the JVM it
     * calls back on OkHttp's threads, where the app's views can't be touched. Both clients get the
     * main thread's executor. Start-up counts as routed on from the splash screen (AppStartTest
     * follows that part), so a screen can be started on its own.
     */
    public static TeacherServer setUp() throws Exception {
        TeacherServer server = Host.server();
        Handler main = new Handler(Looper.getMainLooper());
        ApiClient.retrofitBuilder.callbackExecutor(main::post);
        ApiClient.instance = null;
        ApiClient2 client = ApiClient2.getInstance();
        client.retrofit = client.retrofit.newBuilder().baseUrl(AppConfig.apiBaseUrl).callbackExecutor(main::post).build();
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
