package com.teltator.teacher;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;


import app.core.AppConfig;

/**
 * What other people and programs do beside the app under test, through the server stand-in's own
 * routes: calls with the logged-in app's token or another teacher's, and a class made ready.
 */
public final class Api {

    /** The logged-in app's token. */
    public static String token() {
        return AppConfig.getTokenInfo().getToken();
    }

    /** A call with the app's own token; returns the reply's data (code 0 expected). */
    public static JsonElement call(String method, String path, String json) {
        return call(token(), method, path, json);
    }

    public static JsonElement call(String token, String method, String path, String json) {
        JsonObject reply = reply(token, method, path, json);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("data");
    }

    static JsonObject reply(String token, String method, String path, String json) {
        try {
            return JsonParser.parseString(new String(send(token, method, path, json).getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static HttpURLConnection send(String token, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /** Another teacher, registered and logged in beside the app; returns the token. */
    public static String otherTeacher() throws Exception {
        String mobile = Host.register("abc123");
        return call(null, "POST", "/api/v2/teacher/auth/login", "{\"account\":\"" + mobile + "\",\"password\":\"abc123\"}")
                .getAsJsonObject().getAsJsonObject("token").get("token").getAsString();
    }

    /** A school of the teacher with this token, applied for and approved; returns its uid. */
    public static String school(String token, String name) throws Exception {
        call(token, "POST", "/api/v2/teacher/temporary-schools/apply",
                "{\"provinceId\":\"110000\",\"cityId\":\"110100\",\"districtId\":\"110108\",\"name\":\"" + name + "\"}");
        return "S" + Host.server().approveSchool(name);
    }

    /** A class (grade 3, math) made by the teacher with this token in a fresh school; returns it. */
    public static JsonObject newClass(String token, int classNo) throws Exception {
        String uid = school(token, "实验小学" + System.nanoTime());
        return call(token, "POST", "/api/v2/teacher/classes",
                "{\"schoolUid\":\"" + uid + "\",\"gradeId\":3,\"classNo\":" + classNo + ",\"subjects\":[2]}").getAsJsonObject();
    }

    /** The classes of the teacher with this token, as the server holds them. */
    public static JsonArray classes(String token) {
        return call(token, "GET", "/api/v2/teacher/classes", null).getAsJsonArray();
    }

    public static JsonArray classes() {
        return classes(token());
    }

    /** The teacher with this token applies to join the class, to teach these subject ids ("2,3"). */
    public static void apply(String token, JsonObject klass, String subjects) {
        call(token, "POST", "/api/v2/teacher/classes/join-apply", "{\"classCode\":" + klass.get("classCode") + ",\"subjects\":[" + subjects + "]}");
    }

    /** The class's creator (this token) answers a user's application: 1 approves, 2 refuses. */
    public static void review(String token, JsonObject klass, long userId, int status) {
        call(token, "PUT", "/api/v2/teacher/classes/" + klass.get("id") + "/users/application",
                "{\"userId\":" + userId + ",\"status\":" + status + "}");
    }

    /** A student who joined the class (applied in the student app, approved by the teacher). */
    public static long student(JsonObject klass, String name) throws Exception {
        long id = Host.server().joinClassAsStudent(klass.get("classCode").getAsLong(), name);
        review(token(), klass, id, 1);
        return id;
    }

    /** The view laid out on a 720x1280 screen, so that lists build their rows. */
    public static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view;
    }

    /** The view of a list's item at this position. */
    public static View item(RecyclerView list, int position) {
        return laidOut(list).getChildAt(position);
    }

    /** The views with this id under root (laid out first). */
    public static List<View> all(View root, int id) {
        return find(laidOut(root), v -> v.getId() == id);
    }

    /** The views under root, depth first, that the test accepts. */
    public static List<View> find(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), test));
        }
        return found;
    }

    /** The first view under root that shows this text. */
    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).get(0);
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Api() {
    }
}
