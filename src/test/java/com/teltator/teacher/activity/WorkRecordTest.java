/*
 * Opens WorkRecordActivity for a work published to one student, checks what it shows, browses its
 * pages, and deletes the work. Each test waits for the record's workDetail to load before reading
 * or tapping anything. The deletion is checked on the server, which must then refuse to fetch the
 * work.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.work_detail.Homework;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.ApiClient;

/** A work's record: what was set, browsing its pages, and deleting the work from its menu. */
@RunWith(RobolectricTestRunner.class)
public class WorkRecordTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    @Test
    public void recordShowsTheWorkAndItsPagesBrowseByNumber() throws Exception {
        Homework h = Homework.publish("李雷");
        WorkRecordActivity.start(h.main, h.workId);
        WorkRecordActivity record = (WorkRecordActivity) Host.follow(h.main);
        // Nothing on the record screen is read or tapped until workDetail has loaded.
        Host.until(() -> record.workDetail != null);
        assertTrue(record.tvClass.getText().toString().endsWith(h.className));
        assertEquals("完成练习册第1、2页", record.tvContent.getText().toString());
        // The book's heading, then its two pages.
        RecyclerView pages = record.recyclerViewContent;
        assertEquals(3, pages.getAdapter().getItemCount());
        Homework.find(pages, "");
        // Child 2 is the second page's row, after the heading and the first page, so the browser
        // opens on 第2页.
        Host.tap(pages.getChildAt(2));
        WorkPageBrowserActivity browser = (WorkPageBrowserActivity) Host.follow(record);
        assertEquals("第2页", browser.tvTitle.getText().toString());
        // Opened from a record, the page browser keeps its delete control hidden.
        assertEquals(View.GONE, browser.tvDelete.getVisibility());
        browser.vpMain.setCurrentItem(0);
        Host.idle();
        assertEquals("第1页", browser.tvTitle.getText().toString());
    }

    @Test
    public void deletingFromTheRecordRemovesTheWork() throws Exception {
        Homework h = Homework.publish("李雷");
        WorkRecordActivity.start(h.main, h.workId);
        WorkRecordActivity record = (WorkRecordActivity) Host.follow(h.main);
        Host.until(() -> record.workDetail != null);
        Host.tap(record.ivMore);
        // Tag 0 in the more menu is the delete item; it opens the confirm dialog rather than
        // deleting at once.
        Host.tap(record.popupMenu.getContentView().findViewWithTag(0));
        assertTrue(record.deleteDialog.isShowing());
        Host.tap(record.deleteDialog.findViewById(R.id.tvOK));
        Host.until(record::isFinishing);
        // Homework.refusal returns the server's refusal message, which for the deleted work is
        // 作业不存在.
        assertEquals("作业不存在", Homework.refusal(c -> ApiClient.getInstance().fetchTeacherWorkDetail(h.workId, c)));
    }
}
