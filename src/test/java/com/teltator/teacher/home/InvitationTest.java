package com.teltator.teacher.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a class invitation from the class tab: the app asks the server for an invitation, then
 * hands it to the chosen chat app's SDK; none of WeChat, QQ and DingTalk is installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
    }

    @Test
    public void eachChatAppOfTheInvitationMenuIsFoundNotInstalled() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        Api.newClass(Api.token(), 9);
        Host.tap(main.findViewById(R.id.flPageClass));
        ClassManagerFragment tab = main.classManagerFragment;
        Host.until(() -> tab.classList.size() == 1);
        TextView invite = (TextView) Api.all(tab.stickyListHeadersListView, R.id.tvStatus).get(0);
        assertEquals("邀请家长", invite.getText().toString());
        int[] notInstalled = {R.string.not_install_wx, R.string.not_install_qq, R.string.not_install_dd};
        for (int i = 0; i < 3; i++) {
            Integer channel = i;
            Host.tap(invite);
            Host.tap(Api.find(tab.popupMenu.getContentView(), v -> channel.equals(v.getTag())).get(0));
            String expected = main.getString(notInstalled[i]);
            Host.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
    }
}
