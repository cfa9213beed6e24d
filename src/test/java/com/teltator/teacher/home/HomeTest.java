package com.teltator.teacher.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page: the teacher's classes as tabs over the works of the chosen one (or of all). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
    }

    /** A work with text only, published now in the class. */
    static void work(JsonObject klass, String content) {
        String together = Api.call("POST", "/api/v2/teacher/works/actions/create-id", "[" + klass.get("id") + "]").getAsString();
        Api.call("POST", "/api/v2/teacher/works", "{\"togetherId\":" + together + ",\"subjectId\":2,\"content\":\"" + content + "\"}");
    }

    static View tab(HomeFragment home, String name) {
        return Api.text(Api.laidOut(home.llMagicIndicator), name);
    }

    @Test
    public void theClassTabsShowTheWorksOfAllClassesOrOfTheChosenOne() throws Exception {
        Host.logIn();
        JsonObject first = Api.newClass(Api.token(), 1);
        Api.newClass(Api.token(), 2);
        Api.newClass(Api.token(), 3);
        work(first, "朗读课文");
        // The app started again with the saved login.
        MainActivity main = (MainActivity) Host.follow(Host.launch());
        HomeFragment home = main.homeFragment;
        Host.until(() -> home.navigatorAdapter != null && home.workAdapter.getItemCount() == 1);
        assertEquals(4, home.navigatorAdapter.getCount());
        assertEquals("三年级1班", ((TextView) Api.item(home.rvWorkList, 0).findViewById(R.id.item_home_work_class)).getText().toString());

        // Three classes and the all tab: the more button lists them in a popup.
        assertEquals(View.VISIBLE, home.ivMore.getVisibility());
        Host.tap(home.ivMore);
        Host.tap(Api.text(home.classPopup.container, "三年级2班"));
        Host.until(() -> home.workAdapter.getItemCount() == 0 && home.tvNoWork.getVisibility() == View.VISIBLE);
        Host.tap(tab(home, "三年级1班"));
        Host.until(() -> home.workAdapter.getItemCount() == 1 && home.tvNoWork.getVisibility() == View.GONE);
        assertEquals(first.get("id").getAsLong(), (long) home.classId);
    }
}
