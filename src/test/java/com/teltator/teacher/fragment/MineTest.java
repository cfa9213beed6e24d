/*
 * Robolectric test of the mine tab: after login it checks the teacher's name on the tab and that
 * the unread-reply flag shows once a feedback reply exists. The feedback and the reply are created
 * through the API and the server, and then the app is launched again so the tab reads the new
 * state.
 */
package com.teltator.teacher.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppConfig;

/** The mine tab: the teacher's name, and the flag of a feedback reply not yet read. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
    }

    @Test
    public void theMineTabShowsTheTeacherAndFlagsAnUnreadFeedbackReply() throws Exception {
        MainActivity first = (MainActivity) Host.logIn();
        // Before any feedback is sent, the flag is INVISIBLE rather than GONE.
        Host.until(() -> first.mineFragment.feedBackFlag.getVisibility() == View.INVISIBLE);
        Api.call("POST", "/api/v2/teacher/feedback", "{\"content\":\"班级码复制不了\"}");
        Host.server().replyFeedback(AppConfig.currentUser.getMobile(), "已修复，请更新");
        // A fresh launch with the saved login, so the tab loads its data after the reply exists.
        MainActivity main = (MainActivity) Host.follow(Host.launch());
        Host.tap(main.findViewById(R.id.flPageMine));
        MineFragment mine = main.mineFragment;
        assertEquals("张老师老师", mine.tvName.getText().toString());
        Host.until(() -> mine.feedBackFlag.getVisibility() == View.VISIBLE);
    }
}
