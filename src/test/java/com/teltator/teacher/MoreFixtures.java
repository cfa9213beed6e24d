package com.teltator.teacher;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;

/**
 * What the tests of the reports, tutoring, favourites, feedback and settings need before their
 * screens: what other screens of the app make (a class with a student, a work), made through the
 * server stand-in's routes as the logged-in teacher.
 */
public final class MoreFixtures {

    /** Calls a route as the logged-in teacher and returns the reply's data; the reply must be code 0. */
    public static JsonElement api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", AppConfig.tokenInfo.token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("data");
    }

    /**
     * The device's camera (or crop) app, as the host plays it: runs the looper until the app asks
     * for it (answering the app's permission requests on the way), writes a picture where the app
     * reads it (path: the one it chose), and hands back RESULT_OK.
     */
    public static void answerWithPicture(Activity activity, String action, Supplier<String> path) throws Exception {
        for (int i = 0; i < 200; i++) {
            Host.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                Host.grant(activity, next);
            } else if (next != null) {
                assertEquals(action, next.getAction());
                Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.rgb(30, 120, 200));
                File file = new File(path.get());
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
                return;
            }
        }
        throw new AssertionError("the app asked for no " + action);
    }

    public static void takePhoto(Activity activity, Supplier<String> path) throws Exception {
        answerWithPicture(activity, MediaStore.ACTION_IMAGE_CAPTURE, path);
    }

    /** A maths class (grade 3) of the logged-in teacher with one student in it; returns {classId, studentId}. */
    public static long[] classWithStudent(String student) throws Exception {
        String school = "实验小学" + System.nanoTime();
        api("POST", "/api/v2/teacher/temporary-schools/apply", "{\"provinceId\":\"110000\",\"cityId\":\"110100\","
                + "\"districtId\":\"110108\",\"name\":\"" + school + "\"}");
        long schoolId = Host.server().approveSchool(school);
        JsonObject k = api("POST", "/api/v2/teacher/classes", "{\"schoolId\":" + schoolId
                + ",\"gradeId\":3,\"classNo\":1,\"subjects\":[2]}").getAsJsonObject();
        long classId = k.get("id").getAsLong();
        long studentId = Host.server().joinClassAsStudent(k.get("classCode").getAsLong(), student);
        api("PUT", "/api/v2/teacher/classes/" + classId + "/users/application", "{\"userId\":" + studentId + ",\"status\":1}");
        return new long[] {classId, studentId};
    }

    /** A maths work released now in the class: page 1 of book 1 (questions 1001-1003, worth 10, 10 and 20). */
    public static long work(long classId) throws Exception {
        String togetherId = api("POST", "/api/v2/teacher/works/actions/create-id", "[" + classId + "]").getAsString();
        return api("POST", "/api/v2/teacher/works", "{\"togetherId\":" + togetherId + ",\"subjectId\":2,\"content\":\"口算\","
                + "\"items\":[{\"bookId\":1,\"templatePages\":[{\"templatePageId\":101,\"serialNumber\":1}]}]}")
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("works").get(0).getAsJsonObject()
                .get("id").getAsLong();
    }

    private MoreFixtures() {
    }
}
