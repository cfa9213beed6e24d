/*
 * Robolectric tests of the teacher's favourite books, run against the server that setup starts.
 * Each test begins with a logged-in teacher, a class and the assign-work form open. favourites()
 * and favourite() call the API client directly to read or seed the server's favourite list, while
 * the test's taps go through the screens. The tests cover adding a favourite from the full book
 * list, removing the last favourite, and picking pages from a chosen favourite into WorkSelection.
 */
package com.teltator.teacher.favorite_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.FavoriteBookActivity;
import com.teltator.teacher.assign_work.AssignHost;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.request.RequestBookId;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.http.ApiClient;
import app.util.WorkSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourite books: added on the book list, removed on the favourites, as the server then holds them. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteBookTest {

    /**
     * The assign-work form opened in setup; each test starts its navigation from this form's book
     * button.
     */
    NewArrangeWorkActivity form;

    @Before
    public void teacherWithAClass() throws Exception {
        Host.server();
        Host.logIn();
        AssignHost.create(3, 2, 2);
        form = AssignHost.openForm();
    }

    @SuppressWarnings("unchecked")
    static List<String> favourites() throws Exception {
        // AssignHost.call runs the callback-style request and hands back its result untyped, hence
        // the cast; only the names are kept so the result compares with a plain list.
        List<TemplateBookCollectionDTO> books = (List<TemplateBookCollectionDTO>) AssignHost.call(cb -> ApiClient.getInstance().listFavoriteBooks(cb));
        return books.stream().map(TemplateBookCollectionDTO::getName).collect(Collectors.toList());
    }

    static void favourite(long bookId) throws Exception {
        // Seeds a favourite on the server without going through any screen, so a test can start
        // with favourites already held.
        RequestBookId book = new RequestBookId();
        book.setId(bookId);
        AssignHost.call(cb -> ApiClient.getInstance().favoriteBook(book, cb));
    }

    @Test
    public void aBookAddedOnTheBookListIsAFavourite() throws Exception {
        AssignHost.tap(form.llBook);
        AllBookActivity books = (AllBookActivity) Host.follow(form);
        AssignHost.tap(AssignHost.row(books.recyclerView, "三年级数学同步练习").findViewById(R.id.tvSelected));
        // The tap's request runs asynchronously; waiting for the first row's collected flag makes
        // sure the server has stored the favourite before it is read back.
        Host.until(() -> books.bookList.get(0).getCollectedStatus());
        assertEquals(List.of("三年级数学同步练习"), favourites());
        // The book button now opens the favourites.
        AssignHost.tap(books.findViewById(R.id.llBack));
        // With a favourite now held, the same button opens NewFavoriteBookActivity instead of
        // AllBookActivity.
        AssignHost.tap(form.llBook);
        NewFavoriteBookActivity mine = (NewFavoriteBookActivity) Host.follow(form);
        AssignHost.row(mine.recyclerView, "三年级数学同步练习");
        // row() serves only as a presence check here: the list shows an add row besides the
        // favourite.
        AssignHost.row(mine.recyclerView, "添加练习册");
    }

    @Test
    public void aFavouriteRemovedIsNoLongerHeld() throws Exception {
        favourite(1L);
        AssignHost.tap(form.llBook);
        NewFavoriteBookActivity mine = (NewFavoriteBookActivity) Host.follow(form);
        // The long press must be handled, so performLongClick returns true, before removePopup can
        // be used.
        assertTrue(AssignHost.row(mine.recyclerView, "三年级数学同步练习").findViewById(R.id.ivPage).performLongClick());
        AssignHost.tap(mine.removePopup.findViewById(R.id.ivRemove));
        // With none left, the screen makes way for the whole book list.
        assertEquals(AllBookActivity.class, Host.follow(mine).getClass());
        assertTrue(mine.isFinishing());
        assertEquals(List.of(), favourites());
    }

    @Test
    public void pagesArePickedFromTheFavouriteChosen() throws Exception {
        favourite(1L);
        favourite(3L);
        // As the other page pickers are started: the form's items go to WorkSelection.
        WorkSelection.setItems(new ArrayList<>(), 0);
        // Started directly with an intent, as other page pickers are, rather than from the form.
        FavoriteBookActivity mine = (FavoriteBookActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), FavoriteBookActivity.class));
        AssignHost.row(mine.recyclerView, "第3页");
        AssignHost.tap(AssignHost.find(mine.tclBookNames, "三年级语文阅读训练"));
        // Choosing the other book's name reloads the page list; the wait for two pages shows that
        // book's pages have arrived.
        Host.until(() -> mine.pages.size() == 2);
        AssignHost.tap(AssignHost.row(mine.recyclerView, "第1页").findViewById(R.id.rlChoose));
        // The button counts the picked pages against a cap: one picked out of 20.
        assertEquals("确定(1/20)", mine.btnOk.getText().toString());
        AssignHost.tap(mine.btnOk);
        assertTrue(mine.isFinishing());
        // Confirming writes the picked page into WorkSelection, carrying the chosen book's id, 3,
        // one of the two seeded favourites.
        assertEquals(3L, WorkSelection.getCurrentItems().get(0).getBookId().longValue());
    }
}
