/*
 * Checks the teacher's kept questions, in the favourite list and the recommended list, on
 * MyFavoriteActivity and PreviewFavoriteActivity. Before each test, a class with one student and a
 * work are created, and the student's answers are handed in. Questions are kept through the API
 * with keep, counted on the server's first page with kept, and removed through the preview's
 * delete button and its confirm dialog. Each removal is checked on the screen's lists and on the
 * server.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;
import com.teltator.teacher.view.FavoritePageView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;

/** Favourites: the questions a teacher kept (and recommended) listed, previewed and removed. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    Activity main;
    /**
     * Set in the setup method; work is reassigned in the paging test, so keep always refers to the
     * latest work.
     */
    long klass, work, student;

    @Before
    public void aHandedInWork() throws Exception {
        Host.server();
        main = Host.logIn();
        // classWithStudent returns the class id at index 0 and the student id at index 1.
        long[] ids = MoreFixtures.classWithStudent("王小红");
        klass = ids[0];
        work = MoreFixtures.work(ids[0]);
        student = ids[1];
        // Records the student's answers to questions 1001, 1002 and 1003 for the work, so those
        // questions can be kept with the student as their source.
        Host.server().handIn(work, student, Map.of(1001L, 1f, 1002L, 0f, 1003L, 1f));
    }

    /**
     * Posts to the named list ("favorite" or "important") with the current work and student as the
     * source.
     */
    void keep(String list, long question) throws Exception {
        MoreFixtures.api("POST", "/api/v2/teacher/questions/" + list,
                "{\"workId\":" + work + ",\"questionId\":" + question + ",\"fromStudentId\":" + student + "}");
    }

    /**
     * Counts only the server's first page of up to 20 items.
     */
    int kept(String list) throws Exception {
        return MoreFixtures.api("GET", "/api/v2/teacher/questions/" + list + "?page=1&pageSize=20", null)
                .getAsJsonArray().size();
    }

    MyFavoriteActivity open() throws Exception {
        MyFavoriteActivity.launch(main);
        MyFavoriteActivity favorites = (MyFavoriteActivity) Host.follow(main);
        // Either the list or the empty view appears once the first load is done.
        Host.until(() -> favorites.rvMyFavarite.getVisibility() == View.VISIBLE || favorites.llMyNone.getVisibility() == View.VISIBLE);
        return favorites;
    }

    PreviewFavoriteActivity preview(MyFavoriteActivity favorites, View row) throws Exception {
        // Waits until the row is laid out so that the tap lands on it.
        Host.until(() -> row.isLaidOut());
        Host.tap(row);
        return (PreviewFavoriteActivity) Host.follow(favorites);
    }

    void confirmDelete(PreviewFavoriteActivity preview) throws Exception {
        Host.tap(preview.tvDelete);
        ConfirmDialog dialog = (ConfirmDialog) Host.waitForDialog();
        Host.tap(dialog.okView);
    }

    @Test
    public void aKeptQuestionIsListedWithItsSourceAndRemovedFromItsPreview() throws Exception {
        keep("favorite", 1002);
        MyFavoriteActivity favorites = open();
        View row = favorites.rvMyFavarite.getChildAt(0);
        assertEquals(1, favorites.rvMyFavarite.getChildCount());
        assertEquals("来源：数学作业-王小红", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

        PreviewFavoriteActivity preview = preview(favorites, row);
        assertEquals("王小红", preview.tvTitle.getText().toString());
        assertEquals("删除", preview.tvDelete.getText().toString());
        // The preview's first page holds a single question view.
        assertEquals(1, ((FavoritePageView) preview.vpMain.getChildAt(0)).getChildCount());
        confirmDelete(preview);
        Host.until(preview::isFinishing);
        assertEquals(0, kept("favorite"));
        // Closing the preview also removes the row from the favourite list.
        Host.until(() -> favorites.rvMyFavarite.getChildCount() == 0);
    }

    @Test
    public void recommendedQuestionsAreWithdrawnApartAndAnEmptyListSaysSo() throws Exception {
        keep("important", 1001);
        keep("important", 1003);
        MyFavoriteActivity favorites = open();
        // Only recommended questions are kept, so the favourite tab shows its empty view.
        assertEquals(View.VISIBLE, favorites.llMyNone.getVisibility());
        Host.tap(favorites.tvRecommendFavorite);
        assertEquals(View.VISIBLE, favorites.refreshLayoutRecommend.getVisibility());
        Host.until(() -> favorites.rvRecommendFavorite.getChildCount() == 2);

        PreviewFavoriteActivity preview = preview(favorites, favorites.rvRecommendFavorite.getChildAt(0));
        assertEquals("取消推荐", preview.tvDelete.getText().toString());
        confirmDelete(preview);
        // One of two withdrawn: the preview stays on the other.
        Host.until(() -> preview.questions.size() == 1);
        assertFalse(preview.isFinishing());
        assertEquals(1, kept("important"));
        assertEquals("王小红", preview.tvTitle.getText().toString());

        // Withdrawn meanwhile elsewhere: the server refuses and the preview keeps it.
        MoreFixtures.api("DELETE", "/api/v2/teacher/questions/important", "{\"workId\":" + work
                + ",\"questionId\":" + preview.questions.get(0).getQuestionId() + ",\"fromStudentId\":" + student + "}");
        confirmDelete(preview);
        Host.until(() -> "没有该题目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, preview.questions.size());
    }

    @Test
    public void loadingMoreAfterARemovalListsEachKeptQuestionOnce() throws Exception {
        // Seven works with three questions each keep 21 favourites, one more than the page size of
        // 20.
        for (int i = 0; i < 7; i++) {
            work = MoreFixtures.work(klass);
            for (long question = 1001; question <= 1003; question++) {
                keep("favorite", question);
            }
        }
        MyFavoriteActivity favorites = open();
        Host.until(() -> favorites.myFavorites.size() == 20);
        PreviewFavoriteActivity preview = preview(favorites, favorites.rvMyFavarite.getChildAt(0));
        confirmDelete(preview);
        // One deletion leaves 19 in the local list, while 20 remain on the server.
        Host.until(() -> favorites.myFavorites.size() == 19);

        favorites.loadMoreMy();
        Host.until(() -> favorites.myFavorites.size() != 19);
        List<Long> listed = favorites.myFavorites.stream().map(ExampleQuestionDTO::getId).collect(Collectors.toList());
        Set<Long> kept = MoreFixtures.api("GET", "/api/v2/teacher/questions/favorite?page=1&pageSize=20", null).getAsJsonArray()
                .asList().stream().map(q -> q.getAsJsonObject().get("id").getAsLong()).collect(Collectors.toSet());
        assertEquals(kept, Set.copyOf(listed));
        // The set equals the server's first page and the list has 20 entries, so no question is
        // listed twice after loading more.
        assertEquals(20, listed.size());
    }
}
