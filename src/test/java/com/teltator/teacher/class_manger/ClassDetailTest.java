/*
 * Drives the class detail screen against a server seeded through Api and Host. Each test logs in,
 * creates a class and seeds students, applicants, guardians or a second teacher, then taps through
 * the screens, waiting with Host.until while the lists load asynchronously. Assertions check both
 * the rendered rows and the server's own view of the class, read back through Api.call, so a
 * screen that changed only locally would not pass. The rename helper at the end types a nickname
 * into the latest dialog and confirms it without waiting; callers poll for the outcome.
 */
package com.teltator.teacher.class_manger;

import static com.teltator.teacher.Api.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.home.ClassManagerFragment;
import com.teltator.teacher.home.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A class in detail, from the class tab: its applications, teachers and students. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {

    @Before
    public void pointAppAtServer() throws Exception {
        // Called before each test, ahead of the log-in and every Api request.
        Host.server();
    }

    @Test
    public void aStudentsApplicationIsApprovedFromTheClassDetail() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 4);
        // Joining by class code leaves an application rather than a member, so the detail's apply
        // list should hold exactly this one.
        Host.server().joinClassAsStudent(klass.get("classCode").getAsLong(), "王小明");

        Host.tap(main.findViewById(R.id.flPageClass));
        ClassManagerFragment tab = main.classManagerFragment;
        Host.until(() -> tab.classList.size() == 1);
        View data = Api.all(tab.stickyListHeadersListView, R.id.llData).get(0);
        // The class name sits on the row's parent, not on the tapped llData view; the 4 given to
        // newClass shows up in the name.
        assertEquals("三年级4班", text((View) data.getParent(), R.id.tvClassName));
        Host.tap(data);
        ClassDetailActivity detail = (ClassDetailActivity) Host.follow(main);
        // Wait for both the application row and its container to become visible, as they arrive
        // after the screen opens.
        Host.until(() -> detail.applyAdapter.getItemCount() == 1 && detail.llApply.getVisibility() == View.VISIBLE);
        View apply = Api.item(detail.rvApply, 0);
        assertEquals("王小明", text(apply, R.id.tvName));
        assertEquals("学生", text(apply, R.id.tvSubjectName));
        Host.tap(apply.findViewById(R.id.tvAgreen));

        // Approval hides the application area and puts the student in the list; one student makes
        // two rows, a header and the name.
        Host.until(() -> detail.llApply.getVisibility() == View.GONE && detail.studentRows.size() == 2);
        assertEquals("W", text(Api.item(detail.rvStudent, 0), R.id.tvName));
        assertEquals("王小明", text(Api.item(detail.rvStudent, 1), R.id.tvName));
        // On the server the approved student's joinStatus reads 1.
        assertEquals(1, Api.call("GET", "/api/v2/teacher/classes/" + klass.get("id") + "/users", null)
                .getAsJsonObject().getAsJsonArray("students").get(0).getAsJsonObject().get("joinStatus").getAsInt());
    }

    @Test
    public void studentsAreGroupedByThePinyinInitialOfTheirClassNicknameOrName() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 3);
        for (String name : new String[] {"张伟", "李娜", "王芳", "艾米"}) {
            long id = Api.student(klass, name);
            // Only 王芳 gets a class nickname, so her group shows whether the nickname or the name
            // decides it.
            if (name.equals("王芳")) {
                Api.call("PUT", "/api/v2/teacher/classes/" + klass.get("id") + "/users/" + id + "/nick-name", "小芳");
            }
        }
        ClassDetailActivity detail = ClassSettingTest.detail(main);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < detail.studentAdapter.getItemCount(); i++) {
            rows.add(text(Api.item(detail.rvStudent, i), R.id.tvName));
        }
        // Headers and names alternate in letter order; 王芳 falls under X through 小芳, not under W.
        assertEquals(Arrays.asList("A", "艾米", "L", "李娜", "X", "小芳", "Z", "张伟"), rows);
    }

    @Test
    public void aStudentsPageShowsTheGuardiansAndTheCreatorRenamesAndRemovesTheStudent() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 2);
        Host.server().bindGuardian(Api.student(klass, "王小明"), "王大明", "13800000001", "爸爸");
        ClassDetailActivity detail = ClassSettingTest.detail(main);
        // Row 0 is the initial header, so the only student is row 1.
        Host.tap(Api.item(detail.rvStudent, 1));
        ClassManagerFamilyActivity student = (ClassManagerFamilyActivity) Host.follow(detail);
        assertEquals("王小明", student.tvStudentName.getText().toString());
        // The logged-in teacher created this class, and the edit link is visible to them.
        assertEquals(View.VISIBLE, student.tvEditNick.getVisibility());
        Host.until(() -> student.adapter.getItemCount() == 1);
        // A guardian row shows, in tvName, the relation given to bindGuardian.
        assertEquals("爸爸", text(Api.item(student.recyclerView, 0), R.id.tvName));

        // A nickname must be two Chinese characters at least.
        rename(student, "明");
        // The refusal arrives as a toast starting with the format error; until polls for it.
        Host.until(() -> ShadowToast.getTextOfLatestToast().startsWith("昵称格式错误"));
        rename(student, "小明");
        Host.until(() -> student.tvStudentName.getText().toString().equals("小明"));
        String users = "/api/v2/teacher/classes/" + klass.get("id") + "/users";
        // The accepted nickname is saved on the server as classNickName of the only student.
        assertEquals("小明", Api.call("GET", users, null).getAsJsonObject().getAsJsonArray("students")
                .get(0).getAsJsonObject().get("classNickName").getAsString());
        // The class detail, beneath, shows the class as the server now holds it.
        Host.until(() -> text(Api.item(detail.rvStudent, 1), R.id.tvName).equals("小明"));

        Host.tap(student.llClassDelete);
        Host.tap(student.deleteDialog.findViewById(R.id.tvOK));
        // Confirming deletion closes the student's page; the server then lists no students, and
        // the detail beneath shows its empty state.
        Host.until(student::isFinishing);
        assertEquals(0, Api.call("GET", users, null).getAsJsonObject().getAsJsonArray("students").size());
        Host.until(() -> detail.studentRows.isEmpty() && detail.llNoStudent.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTeachersApplicationShowsTheSubjectsAndTheCreatorLaterRemovesThatTeacher() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 1);
        String other = Api.otherTeacher();
        Api.apply(other, klass, "1,3");
        // The applicant's mobile is read from their own profile, to be matched in the application
        // row.
        String mobile = Api.call(other, "GET", "/api/v2/teacher/user", null).getAsJsonObject().get("mobile").getAsString();
        ClassDetailActivity detail = ClassSettingTest.detail(main);
        Host.until(() -> detail.applyAdapter.getItemCount() == 1);
        View apply = Api.item(detail.rvApply, 0);
        // Subjects "1,3" render as 语文、英语, then 老师, a comma and the mobile.
        assertEquals("语文、英语老师," + mobile, text(apply, R.id.tvSubjectName));
        Host.tap(apply.findViewById(R.id.tvAgreen));
        Host.until(() -> detail.teacherAdapter.getItemCount() == 2);

        // Row 0 is the creator; the approved teacher is row 1, showing only the subject names.
        View teacher = Api.item(detail.rvTeacher, 1);
        assertEquals("语文、英语", text(teacher, R.id.tvSubjectName));
        Host.tap(teacher.findViewById(R.id.llMore));
        // The popup entry tagged 0 removes the teacher, after confirmation in removeDialog.
        Host.tap(Api.find(detail.popupMenu.getContentView(), v -> Integer.valueOf(0).equals(v.getTag())).get(0));
        Host.tap(detail.removeDialog.findViewById(R.id.tvOK));
        Host.until(() -> detail.teacherAdapter.getItemCount() == 1);
        // Removal also takes the class off the other teacher's own class list.
        assertEquals(0, Api.classes(other).size());
    }

    /**
     * Opens the nickname dialog, fills etName and taps OK, then returns at once; the toast or the
     * new name must be awaited by the caller.
     */
    static void rename(ClassManagerFamilyActivity student, String nickName) throws Exception {
        Host.tap(student.tvEditNick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(nickName);
        Host.tap(dialog.findViewById(R.id.tvOK));
    }
}
