/*
 * Robolectric tests of the feedback screens: free-text feedback with photos, a missing-book report
 * with grade and subject chosen from pickers, and the history list with support replies. The tests
 * drive the screens through Host taps and typing. They then read what the server stored through
 * sent(), which calls the feedback list endpoint directly. Two helpers are shared by the screens:
 * addPhoto goes through the image grid's add cell, the capture menu and MoreFixtures.takePhoto,
 * and pick chooses a named row in a SelectionPopup and confirms it. Every test starts logged in
 * against a fresh server.
 */
package com.teltator.teacher.feed_back;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.picker.SelectionPopup;

/** Feedback: text and pictures sent, a missing book reported, past feedback listed with the replies. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * The screen shown after login; each feedback activity is started from it and its next started
     * activity is followed from it.
     */
    Activity main;

    @Before
    public void loggedIn() throws Exception {
        Host.server();
        main = Host.logIn();
    }

    JsonArray sent() throws Exception {
        // Reads the first page of up to 20 past feedback items straight from the server; the tests
        // read element 0 for the item they just sent.
        return MoreFixtures.api("GET", "/api/v2/teacher/feedback/list?page=1&pageSize=20", null).getAsJsonObject()
                .getAsJsonArray("data");
    }

    /** A tap on the image grid's last cell, the add cell: the capture menu, then the camera. */
    static void addPhoto(Activity screen, RecyclerView grid, java.util.function.Supplier<String> path) throws Exception {
        // The add cell is the grid's last child; waiting until it is laid out keeps the tap from
        // landing on a view with no size yet.
        Host.until(() -> grid.getChildCount() > 0 && grid.getChildAt(grid.getChildCount() - 1).isLaidOut());
        Host.tap(grid.getChildAt(grid.getChildCount() - 1));
        Dialog menu = Host.waitForDialog();
        Host.tap(menu.findViewById(R.id.llCapture));
        // The path is passed as a supplier so it is read when takePhoto needs it, not when
        // addPhoto is called, and a path the screen sets during the capture tap is seen.
        MoreFixtures.takePhoto(screen, path);
    }

    /** A person's tap on the picker's row with this name, then on its confirm button. */
    static void pick(SelectionPopup picker, String name) throws Exception {
        ListView rows = picker.listView;
        // Rows load asynchronously, so the helper waits for the popup to show with at least one
        // row.
        Host.until(() -> picker.popupWindow.isShowing() && rows.getCount() > 0);
        int i = 0;
        // This is a linear search by row item, so the name must be among the rows.
        while (!name.equals(rows.getItemAtPosition(i))) {
            i++;
        }
        // performItemClick needs a row view, so one is built from the adapter with no view to
        // reuse; the position doubles as the id.
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
        Host.tap(picker.popupWindow.getContentView().findViewById(R.id.tvConfirm));
    }

    @Test
    public void feedbackWithTextAndPicturesIsSentAndItsPicturesOpenFromThePastFeedback() throws Exception {
        FeedbackActivity.start(main);
        FeedbackActivity feedback = (FeedbackActivity) Host.follow(main);
        // Send stays disabled until both the text and the contact are filled.
        assertFalse(feedback.tvOK.isEnabled());
        Host.type(feedback, R.id.etContent, "批改页面打不开");
        Host.type(feedback, R.id.etMobile, "13900001111");
        // The counter shows the characters left: 500 allowed minus the 7 typed gives 493.
        assertEquals("493", feedback.tvNum.getText().toString());
        assertTrue(feedback.tvOK.isEnabled());
        addPhoto(feedback, feedback.rvImage, () -> feedback.photoPath);
        // Photos are added asynchronously; waiting on the count before the second add keeps the
        // two captures from overlapping.
        Host.until(() -> feedback.selectedMedia.size() == 1);
        addPhoto(feedback, feedback.rvImage, () -> feedback.photoPath);
        Host.until(() -> feedback.selectedMedia.size() == 2);

        Host.tap(feedback.tvOK);
        Host.until(feedback::isFinishing);
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        // Element 0 is this feedback, the only one sent in this test.
        JsonObject kept = sent().get(0).getAsJsonObject();
        assertEquals("13900001111", kept.get("contactInfo").getAsString());

        HistoryFeedBackActivity.start(main);
        HistoryFeedBackActivity history = (HistoryFeedBackActivity) Host.follow(main);
        RecyclerView list = history.rvHistoryFeedBackList;
        Host.until(() -> list.getChildCount() == 1 && list.getChildAt(0).isLaidOut());
        assertEquals("批改页面打不开", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        RecyclerView pictures = list.getChildAt(0).findViewById(R.id.rvImage);
        // Each history row holds its own picture grid, here with the two pictures sent.
        Host.until(() -> pictures.getChildCount() == 2 && pictures.getChildAt(1).isLaidOut());
        Host.tap(pictures.getChildAt(1).findViewById(R.id.photo));
        // Tapping the second picture opens the browser on that picture, titled "第2页".
        FeedBackBrowseActivity browse = (FeedBackBrowseActivity) Host.follow(history);
        assertEquals("第2页", browse.tvTopTitle.getText().toString());
        browse.vpMain.setCurrentItem(0);
        Host.idle();
        assertEquals("第1页", browse.tvTopTitle.getText().toString());
        // The page shows the picture the server keeps (decoded from downloaded bytes), not a local file.
        ImageView page = (ImageView) browse.vpMain.getChildAt(0);
        // The shadow bitmap's description records where it came from; the wait skips a placeholder
        // whose description contains "loading".
        Host.until(() -> page.getDrawable() instanceof BitmapDrawable && !Shadows.shadowOf(
                ((BitmapDrawable) page.getDrawable()).getBitmap()).getDescription().contains("loading"));
        String shown = Shadows.shadowOf(((BitmapDrawable) page.getDrawable()).getBitmap()).getDescription();
        // The description is also the assertion message, so a failure shows what was actually
        // decoded.
        assertTrue(shown, shown.endsWith(" bytes"));
    }

    @Test
    public void theFormWantsTextAndAContactAndAPictureCanBeTakenBack() throws Exception {
        FeedbackActivity.start(main);
        FeedbackActivity feedback = (FeedbackActivity) Host.follow(main);
        Host.type(feedback, R.id.etMobile, "13900001111");
        // The contact alone does not enable send.
        assertFalse(feedback.tvOK.isEnabled());
        // 501 characters is one over the 500 limit: the screen shows the limit toast and keeps
        // send disabled.
        Host.type(feedback, R.id.etContent, "好".repeat(501));
        assertEquals("最多可以输入500个字符的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.tvOK.isEnabled());
        Host.type(feedback, R.id.etContent, "好");
        assertTrue(feedback.tvOK.isEnabled());
        // Clearing the contact disables send again, so both fields are needed.
        Host.type(feedback, R.id.etMobile, "");
        assertFalse(feedback.tvOK.isEnabled());

        addPhoto(feedback, feedback.rvImage, () -> feedback.photoPath);
        // Two children: the new photo plus the add cell.
        Host.until(() -> feedback.rvImage.getChildCount() == 2);
        // Deleting the photo removes it from both the grid and selectedMedia, leaving only the add
        // cell.
        Host.tap(feedback.rvImage.getChildAt(0).findViewById(R.id.ivDelete));
        Host.until(() -> feedback.rvImage.getChildCount() == 1);
        assertEquals(0, feedback.selectedMedia.size());
    }

    @Test
    public void aMissingBookIsReportedWithItsGradeAndSubject() throws Exception {
        FeedbackBookActivity.start(main);
        FeedbackBookActivity book = (FeedbackBookActivity) Host.follow(main);
        // The name is checked before the grade; each failed check shows its own toast string.
        Host.tap(book.btnNext);
        assertEquals(book.getString(R.string.book_feedback_error_empty_name), ShadowToast.getTextOfLatestToast());
        Host.type(book, R.id.etName, "口算天天练");
        Host.tap(book.btnNext);
        assertEquals(book.getString(R.string.book_feedback_error_empty_grade), ShadowToast.getTextOfLatestToast());

        // The grade and subject lists come from the server, so the pickers are opened only once
        // both lists have loaded.
        Host.until(() -> book.grades.size() > 3 && book.subjects.size() > 1);
        Host.tap(book.etGrade);
        pick(book.gradePicker, "四年级");
        Host.tap(book.etSubject);
        pick(book.subjectPicker, "数学");
        assertEquals("四年级", book.etGrade.getText().toString());
        assertEquals("数学", book.etSubject.getText().toString());
        Host.type(book, R.id.etContent, "第二版");
        // This screen keeps its capture path in cameraImagePath rather than photoPath.
        addPhoto(book, book.rvImage, () -> book.cameraImagePath);
        Host.until(() -> book.selectedMedia.size() == 1);

        Host.tap(book.btnNext);
        Host.until(book::isFinishing);
        JsonObject kept = sent().get(0).getAsJsonObject();
        // The sent text is built from the name, then grade and subject in brackets, then the note
        // on a new line.
        assertEquals("缺少图书：口算天天练（四年级数学）\n第二版", kept.get("feedbackContent").getAsString());
        assertEquals(1, kept.getAsJsonArray("feedbackImages").size());
    }

    @Test
    public void pastFeedbackIsListedWithTheDesksReply() throws Exception {
        HistoryFeedBackActivity.start(main);
        HistoryFeedBackActivity empty = (HistoryFeedBackActivity) Host.follow(main);
        // An empty history shows the no-work view; the screen is closed so that a fresh one loads
        // after data is added.
        Host.until(() -> empty.tvNoWork.getVisibility() == View.VISIBLE);
        empty.finish();

        // The reply is given between the two posts, so only the first feedback has one.
        MoreFixtures.api("POST", "/api/v2/teacher/feedback", "{\"content\":\"班级码分享失败\"}");
        Host.server().replyFeedback(AppConfig.currentUser.getMobile(), "已修复，请更新到最新版");
        MoreFixtures.api("POST", "/api/v2/teacher/feedback", "{\"content\":\"截图看不清\"}");
        HistoryFeedBackActivity.start(main);
        HistoryFeedBackActivity history = (HistoryFeedBackActivity) Host.follow(main);
        RecyclerView list = history.rvHistoryFeedBackList;
        Host.until(() -> list.getChildCount() == 2 && list.getChildAt(1).isLaidOut());
        // Newest first: the later post is row 0.
        View newest = list.getChildAt(0), older = list.getChildAt(1);
        assertEquals("截图看不清", ((TextView) newest.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tvNoReply).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.tvReply).getVisibility());
        // The reply is shown with a "客服回复：" prefix, and the no-reply label is hidden.
        assertEquals("客服回复：已修复，请更新到最新版", ((TextView) older.findViewById(R.id.tvReply)).getText().toString());
        assertEquals(View.GONE, older.findViewById(R.id.tvNoReply).getVisibility());
    }
}
