package com.teltator.teacher.assign_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.request.teacher.CreateTemporarySchoolParam;
import com.teltator.teacher.basemodule.request.teacher.V2ClassCreate;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.http.ApiCallback;
import app.http.ApiClient;

import org.robolectric.RuntimeEnvironment;

/** The tests' part beside Host: the app started and a teacher logged in, classes, taps, wheels, permissions and results. */
public final class AssignHost {

    /** A school applied for and approved, and a class in it teaching the subjects, through the app's ApiClient. */
    public static TeacherClassDTO create(long gradeId, int classNo, Integer... subjects) throws Exception {
        String name = "实验小学" + System.nanoTime();
        CreateTemporarySchoolParam school = new CreateTemporarySchoolParam();
        school.provinceId = "110000";
        school.cityId = "110100";
        school.districtId = "110108";
        school.name = name;
        call(cb -> ApiClient.getInstance().createTemporarySchool(school, cb));
        V2ClassCreate create = new V2ClassCreate();
        create.schoolId = Host.server().approveSchool(name);
        create.gradeId = gradeId;
        create.classNo = classNo;
        create.subjects = Arrays.asList(subjects);
        return (TeacherClassDTO) call(cb -> ApiClient.getInstance().createClass(create, cb));
    }

    public static Object call(java.util.function.Consumer<ApiCallback> request) throws Exception {
        AtomicReference<Object[]> got = new AtomicReference<>();
        request.accept(new ApiCallback<Object>() {
            public void onSuccess(int code, String message, Object data) {
                got.set(new Object[]{code, data});
            }

            public void onError(String message) {
                got.set(new Object[]{-1, message});
            }

            public void onComplete() {
            }
        });
        Host.until(() -> got.get() != null);
        if (!Integer.valueOf(0).equals(got.get()[0])) {
            throw new AssertionError("the server refused: " + got.get()[1]);
        }
        return got.get()[1];
    }

    /** The homework form, opened as the home screen opens it, once it has the teacher's classes. */
    public static NewArrangeWorkActivity openForm() throws Exception {
        NewArrangeWorkActivity form = (NewArrangeWorkActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), NewArrangeWorkActivity.class));
        Host.until(() -> form.subjectId != null);
        return form;
    }

    /** Picks a page of the book through the book list and the book's pages. */
    public static void addBookPage(NewArrangeWorkActivity form, String book, int page) throws Exception {
        int before = form.workItems.size();
        tap(form.llBook);
        AllBookActivity books = (AllBookActivity) Host.follow(form);
        tap(row(books.recyclerView, book).findViewById(R.id.ivPage));
        FavoriteBookDetailsActivity pages = (FavoriteBookDetailsActivity) Host.follow(books);
        tap(row(pages.recyclerView, "第" + page + "页").findViewById(R.id.rlChoose));
        tap(pages.btnOk);
        Host.until(() -> form.workItems.size() == before + 1);
        tap(books.findViewById(R.id.llBack));
    }

    /** Publishes the form as it is, confirming the publish dialog; returns the screen that follows. */
    public static Activity publish(NewArrangeWorkActivity form) throws Exception {
        tap(form.tvOk);
        assertTrue(form.publishDialog.isShowing());
        tap(form.publishDialog.findViewById(R.id.tvOK));
        return Host.follow(form);
    }

    /** A person's tap, and the looper runs on after it, as on a device (butterknife lets the next click through then). */
    public static void tap(View view) throws Exception {
        Host.tap(view);
        Host.idle();
    }

    /** A person's slow drag on a picker wheel, by whole items (positive: to later items), then let go. */
    public static void turn(WheelView wheel, int items) throws Exception {
        long down = SystemClock.uptimeMillis();
        float y = 500, step = wheel.getItemHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= Math.abs(items); i++) {
            y -= Math.signum(items) * step;
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 1000L, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + (Math.abs(items) + 2) * 1000L, MotionEvent.ACTION_UP, 10, y, 0));
        for (int i = 0; i < 5; i++) {
            Host.idle();
        }
    }

    /** The host's permission dialog, answered "allow", for each request the activity has made by now. */
    public static void allow(Activity activity) throws Exception {
        Host.idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; Host.idle()) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
            String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        }
    }

    /** The row of a list that shows the text. */
    public static View row(ViewGroup list, String text) throws Exception {
        Host.until(() -> find(list, text) != null);
        View found = find(list, text);
        while (found.getParent() != list) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The view under v that shows the text. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The host's part when a screen started for a result finishes: its result goes back to the one that started it. */
    public static void returnResult(Activity child, Activity parent) throws Exception {
        Host.until(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private AssignHost() {
    }
}
