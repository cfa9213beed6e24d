/*
 * Exercises the class manager reached from the mine tab: PersonManagerActivity lists a class's
 * people, a student row leads to that student's guardians, and a popup menu holds class actions.
 * The people helper opens the screen straight from the first class's JSON and waits for one row
 * more than the expected students, and menu taps the more button and picks the popup entry by its
 * Integer tag. Tests cover the creator approving, renaming and removing students and cancelling
 * the class, a joined teacher quitting, and the student list of a class of type 1.
 */
package com.teltator.teacher.class_manger;

import static com.teltator.teacher.Api.student;
import static com.teltator.teacher.Api.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.activity.InstitutionsStudentActivity;
import com.teltator.teacher.activity.StudentGuardiansActivity;
import com.teltator.teacher.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;

/** The class manager of the mine tab: a class's people, and a student's guardians. */
@RunWith(RobolectricTestRunner.class)
public class PersonManagerTest {

    @Before
    public void pointAppAtServer() throws Exception {
        // Called before each test, ahead of the log-in and every Api request.
        Host.server();
    }

    @Test
    public void aStudentsGuardiansAreListedFromTheClassManager() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 8);
        // Api.student adds the student straight into the class, unlike joinClassAsStudent, which
        // leaves an application.
        long student = student(klass, "王小明");
        Host.server().bindGuardian(student, "王大明", "13800000001", "爸爸");
        // The guardian list shows the two guardians in the order they are bound here.
        Host.server().bindGuardian(student, "李红", "13800000002", "妈妈");

        Host.tap(main.findViewById(R.id.flPageMine));
        Host.tap(main.mineFragment.getView().findViewById(R.id.llOptionClassManager));
        ClassManagerActivity manager = (ClassManagerActivity) Host.follow(main);
        Host.until(() -> manager.classList.size() == 1);
        // The first class's llData row opens its people screen.
        Host.tap(Api.all(manager.stickyListHeadersListView, R.id.llData).get(0));
        PersonManagerActivity people = (PersonManagerActivity) Host.follow(manager);
        assertEquals("三年级8班", people.tvTitle.getText().toString());
        // Two rows for one student: a leading row, then the student at row 1.
        Host.until(() -> people.studentAdapter.getItemCount() == 2 && people.rvStudent.getVisibility() == View.VISIBLE);
        View row = Api.item(people.rvStudent, 1);
        assertEquals("王小明", text(row, R.id.tvName));
        Host.tap(row);

        StudentGuardiansActivity guardians = (StudentGuardiansActivity) Host.follow(people);
        assertEquals("王小明的家长", guardians.tvTitle.getText().toString());
        // Guardians arrive after the screen opens; wait for both rows and the data container.
        Host.until(() -> guardians.guardianAdapter.getItemCount() == 2 && guardians.llHasData.getVisibility() == View.VISIBLE);
        assertEquals(2, guardians.guardianAdapter.getItemCount());
        assertEquals("爸爸", text(Api.item(guardians.recyclerView, 0), R.id.tvName));
        // Row 0 shows the first guardian's relation, and row 1 the second guardian's mobile.
        assertEquals("13800000002", text(Api.item(guardians.recyclerView, 1), R.id.tvMobile));
    }

    static PersonManagerActivity people(Activity from, int students) throws Exception {
        JsonObject klass = Api.classes().get(0).getAsJsonObject();
        PersonManagerActivity people = (PersonManagerActivity) Host.start(new Intent(from, PersonManagerActivity.class)
                .putExtra("teacher_class", klass.toString()));
        // The adapter holds one row more than the students, so a class without students still
        // shows one row.
        Host.until(() -> people.studentAdapter.getItemCount() == students + 1);
        return people;
    }

    static View menu(PersonManagerActivity people, int item) throws Exception {
        Host.tap(people.ivMore);
        // Popup entries are told apart by Integer tags; the item number picks the entry with that
        // tag.
        return Api.find(people.popMenu.getContentView(), v -> Integer.valueOf(item).equals(v.getTag())).get(0);
    }

    @Test
    public void theCreatorApprovesRenamesAndRemovesStudentsAndCancelsTheClass() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 3);
        student(klass, "韩梅梅");
        Host.server().joinClassAsStudent(klass.get("classCode").getAsLong(), "李雷");
        // Two students, one of them still an applicant, so three rows.
        PersonManagerActivity people = people(main, 2);
        // Applications come first.
        assertEquals("李雷", text(Api.item(people.rvStudent, 1), R.id.tvName));
        // Approving empties joinedStudents and leaves both students in unjoinedStudents.
        Host.tap(Api.item(people.rvStudent, 1).findViewById(R.id.btnAgree));
        Host.until(() -> people.joinedStudents.isEmpty() && people.unjoinedStudents.size() == 2);
        // After approval 韩梅梅 comes first among the students.
        assertEquals("韩梅梅", text(Api.item(people.rvStudent, 1), R.id.tvName));

        Host.tap(Api.item(people.rvStudent, 1).findViewById(R.id.btnRename));
        ((EditText) people.loadingDialog.findViewById(R.id.etName)).setText("梅梅");
        Host.tap(people.loadingDialog.findViewById(R.id.tvOK));
        Host.until(() -> text(Api.item(people.rvStudent, 1), R.id.tvName).equals("梅梅"));

        Host.tap(Api.item(people.rvStudent, 2).findViewById(R.id.btnRemove));
        // The remove confirmation is in moreDialog; afterwards two rows remain and the server
        // holds one student.
        Host.tap(people.moreDialog.findViewById(R.id.tvOK));
        Host.until(() -> people.studentAdapter.getItemCount() == 2);
        assertEquals(1, Api.call("GET", "/api/v2/teacher/classes/" + klass.get("id") + "/users", null)
                .getAsJsonObject().getAsJsonArray("students").size());

        // No other teacher to transfer to; cancelling the class deletes it.
        Host.tap(menu(people, 0));
        // For the creator, menu entry 0 is the transfer; with no other teacher it only shows this
        // toast.
        assertEquals(people.getString(R.string.toast_no_teacher_to_transfer_error), ShadowToast.getTextOfLatestToast());
        Host.tap(menu(people, 1));
        // Entry 1 cancels the class once confirmed in moreDialog, which closes the screen and
        // deletes the class.
        Host.tap(people.moreDialog.findViewById(R.id.tvOK));
        Host.until(people::isFinishing);
        assertEquals(0, Api.classes().size());
    }

    @Test
    public void aTeacherWhoJoinedQuitsTheClass() throws Exception {
        String owner = Api.otherTeacher();
        JsonObject klass = Api.newClass(owner, 4);
        Activity main = Host.logIn();
        Api.apply(Api.token(), klass, "1");
        Api.review(owner, klass, AppConfig.currentUser.getId(), 1);
        // A joined teacher sees no students here, so the screen waits for a single row.
        PersonManagerActivity people = people(main, 0);
        // For a joined teacher, menu entry 0 quits the class instead of transferring it.
        Host.tap(menu(people, 0));
        Host.tap(people.moreDialog.findViewById(R.id.tvOK));
        Host.until(people::isFinishing);
        assertEquals("已退出班级", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Api.classes().size());
    }

    @Test
    public void anInstitutionClassListsItsJoinedStudentsAndRenamesOne() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 5);
        student(klass, "赵敏");
        Host.server().joinClassAsStudent(klass.get("classCode").getAsLong(), "周芷若");
        // Opened as the class manager opens a class of type 1.
        JsonObject listed = Api.classes().get(0).getAsJsonObject();
        // Only the local JSON is given type 1; the class on the server is left as it was.
        listed.addProperty("type", 1);
        InstitutionsStudentActivity students = (InstitutionsStudentActivity) Host.start(
                new Intent(main, InstitutionsStudentActivity.class).putExtra("teacher_class", listed.toString()));
        // Only 赵敏 is listed, as the applicant 周芷若 has not joined.
        Host.until(() -> students.studentAdapter.getItemCount() == 1 && students.rvStudent.getVisibility() == View.VISIBLE);
        View row = Api.item(students.rvStudent, 0);
        assertEquals("赵敏", text(row, R.id.tvName));

        Host.tap(row.findViewById(R.id.btnRename));
        ((EditText) students.loadingDialog.findViewById(R.id.etName)).setText("敏");
        Host.tap(students.loadingDialog.findViewById(R.id.tvOK));
        // A one-character name is refused with a toast at once; the rename dialog is then opened
        // again.
        assertEquals("仅支持中英文，长度2-30个字符", ShadowToast.getTextOfLatestToast());
        Host.tap(row.findViewById(R.id.btnRename));
        ((EditText) students.loadingDialog.findViewById(R.id.etName)).setText("小敏");
        Host.tap(students.loadingDialog.findViewById(R.id.tvOK));
        // A valid two-character name replaces the row's name once saved.
        Host.until(() -> text(Api.item(students.rvStudent, 0), R.id.tvName).equals("小敏"));
    }
}
