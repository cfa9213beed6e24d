package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltator.teacher.Host;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.basemodule.request.RequestTeacherClassUsersOptional;
import com.teltator.teacher.basemodule.request.teacher.CreateTemporarySchoolParam;
import com.teltator.teacher.basemodule.request.teacher.V2ClassCreate;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateTemplatePageInfo;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkItem;
import com.teltator.teacher.basemodule.request.teacher.V2WorkCreate;
import com.teltator.teacher.model.QuestionBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.http.ApiCallback;
import app.http.ApiClient;

/**
 * A logged-in teacher's class with students and a published maths work on pages 1 and 2 of the
 * seed's book 1 (questions 1001..1005, worth 10, 10, 20, 20, 20: 80 in all), set up through the
 * app's own ApiClient; the students' side goes through the server stand-in's hooks.
 */
public final class Homework {

    /** The screen the login led to. */
    public Activity main;
    public long classId, workId;
    public String className;
    public final List<Long> students = new ArrayList<>();

    /** Logs a fresh teacher in and publishes a work to a new class of these students. */
    public static Homework publish(String... studentNames) throws Exception {
        return publishFrom(101, studentNames);
    }

    /** The same, on the book's pages from this one to 102 (page 102 alone has no tutorials). */
    public static Homework publishFrom(long firstPage, String... studentNames) throws Exception {
        Homework h = new Homework();
        h.main = Host.logIn();
        CreateTemporarySchoolParam school = new CreateTemporarySchoolParam();
        school.name = "实验小学" + System.nanoTime();
        school.provinceId = "110000";
        school.cityId = "110100";
        school.districtId = "110108";
        call(c -> ApiClient.getInstance().createTemporarySchool(school, c));
        V2ClassCreate create = new V2ClassCreate();
        create.schoolId = Host.server().approveSchool(school.name);
        create.gradeId = 3L;
        create.classNo = 2;
        create.subjects = List.of(2);
        TeacherClassDTO k = call(c -> ApiClient.getInstance().createClass(create, c));
        h.classId = k.id;
        h.className = k.name;
        for (String name : studentNames) {
            long id = Host.server().joinClassAsStudent(k.classCode, name);
            RequestTeacherClassUsersOptional approve = new RequestTeacherClassUsersOptional();
            approve.userId = id;
            approve.status = 1;
            call(c -> ApiClient.getInstance().updateClassUsersApplication(h.classId, approve, c));
            h.students.add(id);
        }
        Object togetherId = call(c -> ApiClient.getInstance().createWorkId(List.of(h.classId), c));
        V2WorkCreate work = new V2WorkCreate();
        work.togetherId = Long.valueOf(togetherId.toString());
        work.subjectId = 2;
        work.content = "完成练习册第1、2页";
        work.endTime = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);
        V2RequestTeacherWorkItem item = new V2RequestTeacherWorkItem();
        item.bookId = 1L;
        item.type = 1;
        item.remark = "三年级数学同步练习";
        item.templatePages = new ArrayList<>();
        for (long page = firstPage; page <= 102; page++) {
            V2RequestTeacherWorkCreateTemplatePageInfo p = new V2RequestTeacherWorkCreateTemplatePageInfo();
            p.templatePageId = page;
            p.serialNumber = (int) (page - 100);
            item.templatePages.add(p);
        }
        work.items = List.of(item);
        Object made = call(c -> ApiClient.getInstance().createWork(work, c));
        V2ClassWork[] classes = ApiClient.gson.fromJson(ApiClient.gson.toJsonTree(made), V2ClassWork[].class);
        h.workId = classes[0].works.get(0).id;
        return h;
    }

    /** The student at this index hands the work in; marks map question ids to ratios, null is unmarked. */
    public Homework handIn(int student, Map<Long, Float> marks) throws Exception {
        Host.server().handIn(workId, students.get(student), marks);
        return this;
    }

    /** The first TextView under root whose text holds the given text, after a layout pass; null if none. */
    public static TextView find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        return search(root, text);
    }

    static TextView search(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = search(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row that shows this text: the nearest view around it that takes clicks. */
    public static void tapRow(View root, String text) throws Exception {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Host.tap(v);
    }

    /** A person's tap on a question of a drawn page (a view that lays its questions out when drawn). */
    public static void tapQuestion(View page, QuestionBean question) throws Exception {
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = question.sX + question.sWidth / 2, y = question.sY + question.sHeight / 2;
        long t = SystemClock.uptimeMillis();
        Thread.sleep(600);
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 5; i++) {
            Host.idle();
        }
    }

    /** Runs one ApiClient call to its end and returns its data; fails on an error or a non-zero code. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<ApiCallback> request) throws Exception {
        Object[] done = answer(request);
        if (!Integer.valueOf(0).equals(done[0])) {
            throw new AssertionError("the server refused: " + done[1]);
        }
        return (T) done[2];
    }

    /** The message with which the server refuses one ApiClient call; null if it does not. */
    public static String refusal(Consumer<ApiCallback> request) throws Exception {
        Object[] done = answer(request);
        return Integer.valueOf(0).equals(done[0]) ? null : (String) done[1];
    }

    @SuppressWarnings("unchecked")
    static Object[] answer(Consumer<ApiCallback> request) throws Exception {
        AtomicReference<Object[]> done = new AtomicReference<>();
        request.accept(new ApiCallback<Object>() {
            @Override
            public void onSuccess(int code, String message, Object data) {
                done.set(new Object[]{code, message, data});
            }

            @Override
            public void onError(String message) {
                done.set(new Object[]{-1, message, null});
            }

            @Override
            public void onComplete() {
            }
        });
        Host.until(() -> done.get() != null);
        return done.get();
    }
}
