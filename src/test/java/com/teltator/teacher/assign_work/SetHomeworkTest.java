package com.teltator.teacher.assign_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import com.teltator.teacher.work_detail.WorkDetailActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Held;

/** Setting homework on NewArrangeWorkActivity, one job a test, with a class the teacher created first. */
@RunWith(RobolectricTestRunner.class)
public class SetHomeworkTest {

    TeacherClassDTO klass;
    NewArrangeWorkActivity form;

    @Before
    public void teacherWithAClass() throws Exception {
        Host.server();
        Classes.logIn();
        klass = Classes.create(3, 2, 2);
        form = (NewArrangeWorkActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), NewArrangeWorkActivity.class));
        Host.until(() -> form.subjectId != null);
    }

    @Test
    public void bookPagesArePublishedToTheClass() throws Exception {
        Host.tap(form.llBook);
        AllBookActivity books = (AllBookActivity) Host.follow(form);
        Host.until(() -> books.bookList.size() > 0);
        assertEquals("三年级数学同步练习", books.bookList.get(0).getName());
        Host.tap(books.recyclerView.getChildAt(0).findViewById(R.id.ivPage));
        FavoriteBookDetailsActivity pages = (FavoriteBookDetailsActivity) Host.follow(books);
        Host.until(() -> pages.recyclerView.getChildCount() == 3);
        Host.tap(pages.recyclerView.getChildAt(1).findViewById(R.id.rlChoose));
        Host.tap(pages.btnOk);
        Host.until(() -> form.workItems.size() == 1);
        Host.tap(books.findViewById(R.id.llBack));
        Host.idle();
        Host.tap(form.tvOk);
        Host.tap(Host.waitForDialog().findViewById(R.id.tvOK));
        assertEquals(WorkDetailActivity.class, Host.follow(form).getClass());
        List<Held.HeldWork> works = Held.works(klass.getId());
        assertEquals(1, works.size());
        assertEquals(List.of(102L), works.get(0).bookPages());
        assertEquals(2, works.get(0).subjectId());
    }
}
