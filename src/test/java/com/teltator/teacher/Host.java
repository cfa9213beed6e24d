package com.teltator.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.teltator.teacher.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppConfig;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import server.TeacherServer;

/**
 * The host's part, which Android plays on a device: it starts each activity that the app asks
 * for, answers permission requests, runs the main looper while the network answers, and taps as a
 * person does. The app's own code runs as it is; nothing of it is replaced.
 */
public final class Host {

    /** Where {@link #show} saves a picture of each screen; null saves none. */
    public static File pictures;
    static int shot;

    /**
     * The server stand-in, with the app pointed at it, and, once per start of the app, its replies
     * on the main thread and a new event bus; call after App.onCreate.
     */
    public static TeacherServer server() throws Exception {
        TeacherServer server = TeacherServer.pointApp();
        if (started != RuntimeEnvironment.getApplication()) {
            started = RuntimeEnvironment.getApplication();
            mainThreadReplies();
            freshEventBus();
        }
        return server;
    }

    /** The app (one per test) that the host has set up for. */
    static Object started;

    /**
     * Each test is a fresh start of the app; Robolectric keeps the process, and with it the screens
     * of earlier tests, which it never destroys, on EventBus: they would take events meant for this
     * test's screens. A new process has a new default bus.
     */
    static void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * On Android, Retrofit hands the app its replies on the main thread (its platform's executor
     * when the VM is Dalvik); on the JVM it calls back on OkHttp's threads, where the app's views
     * can't be touched. Both of the app's clients get the main thread's executor.
     */
    static void mainThreadReplies() {
        Handler main = new Handler(Looper.getMainLooper());
        ApiClient.retrofitBuilder.callbackExecutor(main::post);
        ApiClient.instance = null;
        ServiceApiClient client = ServiceApiClient.getInstance();
        client.retrofit = client.retrofit.newBuilder().baseUrl(AppConfig.apiBaseUrl).callbackExecutor(main::post).build();
    }

    /** The launcher activity, started as the launcher starts it, in a new process (no screen of an earlier run). */
    public static Activity launch() throws Exception {
        running.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        return start(intent);
    }

    /** The screens that the host started, oldest first, and what the app asked to start that the host has not yet. */
    static final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    static final List<Intent> asked = new ArrayList<>();
    /** The run of the app (one per test) that those belong to. */
    static Object run;

    static void sameRun() {
        if (run != RuntimeEnvironment.getApplication()) {
            run = RuntimeEnvironment.getApplication();
            running.clear();
            asked.clear();
        }
    }

    /**
     * Starts the activity that the intent names, through its whole start-up; or, as Android does, hands the intent to a
     * running one (onNewIntent) that is singleTop (by the manifest or the intent) and on top, or under screens that
     * CLEAR_TOP finishes.
     */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        sameRun();
        running.removeIf(c -> c.get().isFinishing());
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || RuntimeEnvironment.getApplication()
                .getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        for (int i = running.size() - 1; singleTop && i >= 0; i--) {
            if (running.get(i).get().getClass() == type && (i == running.size() - 1 || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (running.size() > i + 1) {
                    running.remove(i + 1).get().finish();
                }
                return show(running.get(i).newIntent(intent).get());
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return show(controller.get());
    }

    /**
     * Runs the main looper (and the network's callbacks) until the app asks for another activity, taken in the order asked;
     * one asked already starts at once, as Android starts it while the network is still answering.
     */
    public static Activity follow(Activity from) throws Exception {
        sameRun();
        for (int i = 0; i < 200; i++) {
            if (asked.isEmpty()) {
                idle();
            }
            // Robolectric hands out the newest first: each older one goes before those just taken.
            int end = asked.size();
            for (Intent newer; (newer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                asked.add(end, newer);
            }
            Intent next = asked.isEmpty() ? null : asked.remove(0);
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                grant(from, next);
            } else if (next != null) {
                return start(next);
            }
        }
        throw new AssertionError("no activity followed " + from.getClass().getSimpleName());
    }

    /** Runs the main looper until the condition holds, giving the network time to answer. */
    public static void until(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("the app did not get there", condition.getAsBoolean());
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    public static Dialog waitForDialog() throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The host's permission dialog, answered "allow" for every permission asked. */
    static void grant(Activity activity, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    /**
     * A person's tap: nothing on a disabled view, else a frame after the last (Butter Knife drops clicks until then) and half a
     * second after it (the app drops faster clicks), on the view scrolled into sight; a view that isn't shown, has no size or
     * lies outside its window can't be touched.
     */
    public static void tap(View view) throws InterruptedException {
        if (!view.isEnabled()) {
            return;
        }
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen as the next frame lays it out (a test may have laid a list out on its own).
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError((view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId()))
                    + " can't be tapped: " + (!view.isShown() ? "not shown" : view.getWidth() == 0 || view.getHeight() == 0
                    ? "no size" : "outside its window"));
        }
        view.performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A teacher account made earlier, through the stand-in's register route; returns its mobile. */
    public static String register(String password) throws Exception {
        String mobile = String.format("139%08d", System.nanoTime() % 100000000L);
        call("GET", "/api/sms/code/" + mobile + "/register", null);
        call("POST", "/api/v2/teacher/user", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server().smsCode(mobile)
                + "\",\"name\":\"张老师\",\"password\":\"" + password + "\"}");
        return mobile;
    }

    /**
     * The app started as the launcher starts it (a screen opened before the splash has routed on
     * sends the user back to it), its agreement accepted, and a fresh teacher logged in; returns
     * the screen that follows the login.
     */
    public static Activity logIn() throws Exception {
        Activity splash = launch();
        // The agreement's button, on whichever dialog holds it (a loading dialog may show meanwhile).
        View[] agree = new View[1];
        until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                agree[0] = dialog.findViewById(R.id.btnNext) != null ? dialog.findViewById(R.id.btnNext) : agree[0];
            }
            return agree[0] != null;
        });
        tap(agree[0]);
        return logIn(follow(splash));
    }

    /** A fresh teacher logged in on the given login screen; returns the screen that follows it. */
    public static Activity logIn(Activity login) throws Exception {
        submitLogin(login, register("abc123"), "abc123");
        return follow(login);
    }

    /**
     * Logs in as a person does: the agreement ticked before typing, as only an edit of the fields
     * re-checks the login button, which must then be enabled.
     */
    public static void submitLogin(Activity login, String mobile, String password) throws Exception {
        ((CheckBox) login.findViewById(R.id.chkAgree)).setChecked(true);
        type(login, R.id.etMobile, mobile);
        type(login, R.id.etPassword, password);
        View ok = login.findViewById(R.id.rlOk);
        assertTrue("a disabled view can't be tapped", ok.isEnabled());
        tap(ok);
    }

    static void call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
    }

    static Activity show(Activity activity) throws Exception {
        System.out.println("[start] " + activity.getClass().getName());
        if (pictures != null) {
            picture(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
        return activity;
    }

    /** Saves what the view shows as a PNG (real pixels under @GraphicsMode(NATIVE)). */
    public static void picture(String name, View view) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, (++shot) + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Host() {
    }
}
