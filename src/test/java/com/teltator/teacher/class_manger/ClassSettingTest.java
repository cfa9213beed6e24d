/*
 * Exercises the class settings that the creator reaches from the detail's more button, and the
 * exit path of a teacher who only joined. The detail helper opens ClassDetailActivity directly
 * with the class JSON, as the class tab passes it, and myClass reads the class from the server
 * again on every call, so checks made after a change see saved state. Each test ends on the server
 * side: the name and free flag, the creator status after a transfer, or an empty class list.
 */
package com.teltator.teacher.class_manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.TransferClassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;

/** Managing a class from its detail: the creator's settings (rename, free status, delete); a member leaving. */
@RunWith(RobolectricTestRunner.class)
public class ClassSettingTest {

    @Before
    public void pointAppAtServer() throws Exception {
        // Called before each test, so it comes ahead of the log-in and every Api request.
        Host.server();
    }

    /** The detail screen of the logged-in teacher's only class, as the class tab opens it. */
    static ClassDetailActivity detail(Activity from) throws Exception {
        // The class travels as a JSON string under "teacher_class"; the screen is ready once
        // llData turns visible.
        ClassDetailActivity detail = (ClassDetailActivity) Host.start(new Intent(from, ClassDetailActivity.class)
                .putExtra("teacher_class", myClass().toString()));
        Host.until(() -> detail.llData.getVisibility() == View.VISIBLE);
        return detail;
    }

    static JsonObject myClass() {
        // The first class in the logged-in teacher's list, fetched anew on each call so it
        // reflects changes made through the screens.
        return Api.classes().get(0).getAsJsonObject();
    }

    /**
     * Types a class name into the latest dialog and taps OK without waiting; callers assert or
     * poll afterwards.
     */
    static void rename(ClassManagerSettingActivity settings, String name) throws Exception {
        Host.tap(settings.findViewById(R.id.llClassName));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        Host.tap(dialog.findViewById(R.id.tvOK));
    }

    @Test
    public void theCreatorRenamesTheClassSetsItFreeAndDeletesIt() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 5);
        ClassDetailActivity detail = detail(main);
        Host.tap(detail.ivMore);
        ClassManagerSettingActivity settings = (ClassManagerSettingActivity) Host.follow(detail);
        assertEquals("三年级5班", settings.tvClassName.getText().toString());
        assertEquals(klass.get("classCode").getAsString(), settings.tvClassCode.getText().toString());
        // A new class starts with the permission switch off.
        assertFalse(settings.svPermission.isOpened());

        // A name of one character is refused before any request.
        rename(settings, "五");
        assertEquals("长度2-20个字符", ShadowToast.getTextOfLatestToast());
        rename(settings, "五年级五班");
        // The detail beneath picks up the new title, so the rename reaches both open screens and
        // the server.
        Host.until(() -> detail.tvTitle.getText().toString().equals("五年级五班"));
        assertEquals("五年级五班", settings.tvClassName.getText().toString());
        assertEquals("五年级五班", myClass().get("name").getAsString());

        // Switched on, the class no longer asks for review (free status 0).
        Host.tap(settings.svPermission);
        // The switch saves on its own; poll until the server's free reads 0, then the switch shows
        // opened.
        Host.until(() -> myClass().get("free").getAsInt() == 0);
        assertTrue(settings.svPermission.isOpened());

        Host.tap(settings.findViewById(R.id.llClassDelete));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOK));
        // Deleting closes both the settings screen and the detail beneath it.
        Host.until(() -> settings.isFinishing() && detail.isFinishing());
        assertEquals("班级已解散", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Api.classes().size());
    }

    @Test
    public void theCreatorTransfersTheClassToAnotherTeacherOfIt() throws Exception {
        Activity main = Host.logIn();
        JsonObject klass = Api.newClass(Api.token(), 7);
        ClassDetailActivity detail = detail(main);
        Host.tap(detail.ivMore);
        ClassManagerSettingActivity settings = (ClassManagerSettingActivity) Host.follow(detail);
        // With no other teacher there is no one to hand the class to.
        Host.tap(settings.findViewById(R.id.llClassTrans));
        // Asserted at once, without waiting; this settings screen is then closed by hand.
        assertEquals("请先邀请教师加入班级", ShadowToast.getTextOfLatestToast());
        settings.finish();

        String other = Api.otherTeacher();
        Api.apply(other, klass, "3");
        long otherId = Api.call(other, "GET", "/api/v2/teacher/user", null).getAsJsonObject().get("id").getAsLong();
        // Passing 1 to Api.review admits the other teacher, who applied for subject 3.
        Api.review(Api.token(), klass, otherId, 1);
        // A fresh detail is opened, since the earlier one loaded before the second teacher joined.
        ClassDetailActivity again = detail(main);
        Host.tap(again.ivMore);
        ClassManagerSettingActivity settingsAgain = (ClassManagerSettingActivity) Host.follow(again);
        Host.tap(settingsAgain.findViewById(R.id.llClassTrans));
        TransferClassActivity transfer = (TransferClassActivity) Host.follow(settingsAgain);
        // Only the other teacher is offered, showing their subject.
        assertEquals(1, transfer.classAdapter.getItemCount());
        View row = Api.item(transfer.recyclerView, 0);
        assertEquals("英语", ((TextView) row.findViewById(R.id.tvOther)).getText().toString());
        Host.tap(row.findViewById(R.id.btnTransfer));
        assertEquals("确定将班级转让给张老师？", transfer.transferDialog.messageView.getText().toString());
        Host.tap(transfer.transferDialog.findViewById(R.id.tvOK));

        // Success closes the transfer, settings and detail screens together, and the logged-in
        // teacher is no longer the creator.
        Host.until(() -> transfer.isFinishing() && settingsAgain.isFinishing() && again.isFinishing());
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast());
        assertFalse(myClass().get("creatorStatus").getAsBoolean());
    }

    @Test
    public void aTeacherWhoJoinedLeavesTheClass() throws Exception {
        String owner = Api.otherTeacher();
        JsonObject klass = Api.newClass(owner, 6);
        Activity main = Host.logIn();
        Api.apply(Api.token(), klass, "3");
        // The owner admits the logged-in teacher by id, giving the class two teachers.
        Api.review(owner, klass, AppConfig.currentUser.getId(), 1);
        ClassDetailActivity detail = detail(main);
        assertEquals(2, detail.teacherAdapter.getItemCount());
        Host.tap(detail.ivMore);
        // For a teacher who is not the creator, the more button opens the exit dialog rather than
        // the settings screen.
        Host.tap(detail.exitDialog.findViewById(R.id.tvOK));
        Host.until(detail::isFinishing);
        assertEquals("已退出班级", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Api.classes().size());
    }
}
