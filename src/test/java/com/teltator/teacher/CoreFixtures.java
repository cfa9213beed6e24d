package com.teltator.teacher;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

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

    public static LoginActivity openLogin() throws Exception {
        return (LoginActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private CoreFixtures() {
    }
}
