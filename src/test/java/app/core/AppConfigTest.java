package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.teltator.teacher.CoreFixtures;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.basemodule.global.TokenInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceUtil;
import server.TeacherServer;

/** The session that AppConfig keeps (its end when the token runs out), and the file URLs it builds. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    TeacherServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreFixtures.setUp();
    }

    @Test
    public void anExpiredTokenLogsOutToTheLoginScreen() throws Exception {
        Activity main = Host.logIn(CoreFixtures.openLogin());
        server.expireToken(AppConfig.tokenInfo.getToken());

        // The class page asks for the classes; the server refuses the token with 401.
        CoreFixtures.tap(main.findViewById(R.id.flPageClass));
        assertEquals(LoginActivity.class, Host.follow(main).getClass());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(AppConfig.tokenInfo);
        assertNull(PreferenceUtil.getObject(main, AppConfig.PREF_TOKEN_INFO, TokenInfo.class));
    }

    @Test
    public void fileUrlsAreBuiltOnTheOssBase() {
        String oss = server.ossBaseUrl();
        String video = "works/7/tutorial.mp4";
        assertEquals(oss + video, AppConfig.toOssUrl(video));
        // The snapshot is taken of the same file that plays.
        assertEquals(AppConfig.toOssUrl(video) + "?x-oss-process=video/snapshot,t_3000,f_png",
                AppConfig.buildVideoSnapshotUrl(video, 3));
        assertEquals(oss + "a/b.png?x-oss-process=image/resize,m_lfit,h_100,w_200", AppConfig.buildImageUrl("a/b.png", 200, 100));
        assertEquals(oss + "a/b.png?x-oss-process=image/crop,x_10,y_20,w_300,h_400",
                AppConfig.buildCropImageUrl("a/b.png", 10, 20, 300, 400));
    }
}
