/*
 * Builds classes through Api calls, with another teacher as owner and the logged-in teacher as
 * creator or applicant, and then opens ClassManagerActivity to check its row order and the actions
 * on each row. The server state is complete before the screen starts, so its first load already
 * holds both classes. The actions are checked both on the screen's classList and, through
 * Api.classes, on the server.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;

/** The class manager's rows: created classes first, the class code copied, free status, a refused application dropped. */
@RunWith(RobolectricTestRunner.class)
public class ClassManagerTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
    }

    @Test
    public void createdClassesComeFirstAndEachRowActsOnItsClass() throws Exception {
        String owner = Api.otherTeacher();
        // A class owned by another teacher; the logged-in teacher applies to it with "2", and the
        // owner reviews that application with 2, making it the refused application that the second
        // row deletes.
        JsonObject refused = Api.newClass(owner, 5);
        Activity main = Host.logIn();
        Api.apply(Api.token(), refused, "2");
        Api.review(owner, refused, AppConfig.currentUser.getId(), 2);
        JsonObject mine = Api.newClass(Api.token(), 6);

        ClassManagerActivity manager = (ClassManagerActivity) Host.start(new Intent(main, ClassManagerActivity.class));
        // The list loads asynchronously; two rows means both the created class and the application
        // arrived.
        Host.until(() -> manager.classList.size() == 2);
        assertEquals("三年级6班", manager.classList.get(0).getName());
        assertEquals("三年级5班", manager.classList.get(1).getName());

        // Row 0 is the created class, so its copy button puts that class's classCode on the
        // clipboard.
        Host.tap(Api.all(manager.stickyListHeadersListView, R.id.btnCopy).get(0));
        assertEquals("班级码已复制", ShadowToast.getTextOfLatestToast());
        assertEquals(mine.get("classCode").getAsString(),
                ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The created class's switch shows free status 1 as on; turned off, the class asks for review again.
        SwitchView free = (SwitchView) Api.all(manager.stickyListHeadersListView, R.id.svPermission).get(0);
        assertTrue(free.isOpened());
        Host.tap(free);
        Host.until(() -> manager.classList.get(0).getFree() == 0);
        // The server lists the created class at index 1, not at index 0 as the screen does, so the
        // server-side check reads index 1.
        assertEquals(0, Api.classes().get(1).getAsJsonObject().get("free").getAsInt());
        assertFalse(((SwitchView) Api.all(manager.stickyListHeadersListView, R.id.svPermission).get(0)).isOpened());

        // The invitation menu of a created class: WeChat and QQ are not installed here.
        Host.tap(Api.all(manager.stickyListHeadersListView, R.id.btnInvitation).get(0));
        // The share popup's entries are told apart by tag: 0 leads to the WeChat toast and 1 to
        // the QQ toast.
        Host.tap(Api.find(manager.sharePopup.getContentView(), v -> Integer.valueOf(0).equals(v.getTag())).get(0));
        Host.until(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Host.tap(Api.all(manager.stickyListHeadersListView, R.id.btnInvitation).get(0));
        Host.tap(Api.find(manager.sharePopup.getContentView(), v -> Integer.valueOf(1).equals(v.getTag())).get(0));
        Host.until(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()));

        // The refused application's row offers to delete it.
        TextView action = (TextView) Api.all(manager.stickyListHeadersListView, R.id.btnAction).get(1);
        assertEquals("删除", action.getText().toString());
        Host.tap(action);
        Host.until(() -> manager.classList.size() == 1);
        JsonArray left = Api.classes();
        assertEquals(1, left.size());
        // After the delete, only the created class remains on the server, matched by id.
        assertEquals(mine.get("id"), left.get(0).getAsJsonObject().get("id"));
    }
}
