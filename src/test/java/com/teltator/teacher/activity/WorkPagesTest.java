/*
 * Drives two screens reached from homework published with Homework: the situation screen and the
 * picture browser. On the situation screen, the pager shows the work's template pages with their
 * questions; tapping a question opens its answers, and the more menu opens the score statistics.
 * The picture browser pages through a book's template pages and lets the teacher pick some of
 * them. That test picks a page, turns back, confirms, reads the result intent, and then polls the
 * server until the book is among the favourites.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.view.NewWorkPageView;
import com.teltator.teacher.work_detail.Homework;
import com.teltator.teacher.work_detail.WorkAnswersActivity;
import com.teltator.teacher.work_detail.WorkSubmitScoreStatisticsActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.ApiClient;
import app.util.WorkSelection;

import static org.robolectric.Shadows.shadowOf;

/** The pages of a work with each question's figures, and a book's pages browsed and picked. */
@RunWith(RobolectricTestRunner.class)
public class WorkPagesTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    /**
     * Finds the page view the pager holds for a position by a tag equal to the boxed index; only
     * attached children are searched, so a page not yet laid out gives null rather than an
     * exception.
     */
    static NewWorkPageView page(ViewGroup pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            // Integer.valueOf(index).equals compares by value and is false for a null or
            // non-Integer tag, so untagged children are skipped.
            if (v instanceof NewWorkPageView && Integer.valueOf(index).equals(v.getTag())) {
                return (NewWorkPageView) v;
            }
        }
        return null;
    }

    @Test
    public void situationOpensATappedQuestionsAnswersAndTheScores() throws Exception {
        // Two students hand in: the first scores 1 on question 1001 and the second scores 0, so
        // both appear in the situation figures.
        Homework h = Homework.publish("李雷", "韩梅梅").handIn(0, Map.of(1001L, 1f)).handIn(1, Map.of(1001L, 0f));
        WorkSituationActivity.start(h.main, h.workId, "数学作业");
        WorkSituationActivity situation = (WorkSituationActivity) Host.follow(h.main);
        assertEquals("数学作业的完成情况", situation.tvTitle.getText().toString());
        // Both the first page and a non-empty question list are waited for, so the question tap
        // below has something to hit.
        Host.until(() -> page(situation.vpMain, 0) != null && !page(situation.vpMain, 0).questionBeanList.isEmpty());
        assertEquals(View.VISIBLE, situation.rlHasData.getVisibility());
        assertEquals(2, situation.templatePages.size());

        NewWorkPageView first = page(situation.vpMain, 0);
        Homework.tapQuestion(first, first.questionBeanList.get(0));
        WorkAnswersActivity answers = (WorkAnswersActivity) Host.follow(situation);
        assertEquals("数学作业第1题完成情况", answers.tvTitle.getText().toString());
        // The answers screen opens on the first question of the first page: question 1001 on page
        // 101.
        assertEquals(Long.valueOf(1001), answers.questionId);
        assertEquals(Long.valueOf(101), answers.pageId);

        Host.tap(situation.ivMore);
        // Menu items are told apart by tag; tag 1 is the item that opens the score statistics, as
        // the assertion below shows.
        Host.tap(situation.popupMenu.getContentView().findViewWithTag(1));
        assertEquals(WorkSubmitScoreStatisticsActivity.class, Host.follow(situation).getClass());
    }

    @Test
    public void booksPagesArePickedAndTheBookBecomesAFavourite() throws Exception {
        // One hand-in with no scores is enough for the server to return the student's work, whose
        // template pages feed the browser.
        Homework h = Homework.publish("李雷").handIn(0, null);
        V2StudentWork work = Homework.call(c -> ApiClient.getInstance().fetchStudentWork(h.workId, h.students.get(0), c));
        List<TemplatePageDTO> pages = work.getTemplatePages();
        // WorkSelection is cleared so that no pick left from an earlier test counts toward the
        // tally on the confirm button.
        WorkSelection.clear();
        // Opens at position 1, so the title reads the second page; 1L is the book id the favourite
        // check looks for at the end.
        PicturesBrowserActivity.start(h.main, 1, pages, 1L, "三年级数学同步练习");
        PicturesBrowserActivity browser = (PicturesBrowserActivity) Host.follow(h.main);
        assertEquals("第2页", browser.tvTitle.getText().toString());
        assertEquals("确定(0/20)", browser.btnOk.getText().toString());
        // Picking the page shown moves the count from 0 to 1 of the 20 allowed.
        Host.tap(browser.tvSelected);
        assertTrue(browser.tvSelected.isSelected());
        assertEquals("确定(1/20)", browser.btnOk.getText().toString());
        browser.vpMain.setCurrentItem(0);
        Host.idle();
        assertEquals("第1页", browser.tvTitle.getText().toString());
        // The picked mark follows the page, not the screen: page one was not picked, so the mark
        // shows unselected there.
        assertTrue(!browser.tvSelected.isSelected());

        Host.tap(browser.btnOk);
        assertTrue(browser.isFinishing());
        Intent result = shadowOf(browser).getResultIntent();
        // The second page, whose image path ends in 102, was the one picked, so the result carries
        // it even though the browser showed page one when confirmed.
        assertTrue(result.getStringExtra("selected_item").contains("books/pages/102.png"));
        // The favourite may not be recorded yet when the browser finishes, so the list is polled;
        // a failing call becomes an AssertionError because the lambda cannot throw a checked
        // exception.
        Host.until(() -> {
            try {
                List<TemplateBookCollectionDTO> books = Homework.call(c -> ApiClient.getInstance().listFavoriteBooks(c));
                return books.stream().anyMatch(b -> b.id == 1L);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
