/*
 * Tests the settings screens as a logged-in teacher. Each test opens a screen from the main
 * activity or from settings, takes the started activity from Host.follow, and then acts through
 * confirm dialogs, toasts, and reads of the server's user record. settings() is the shared way in
 * to the account screen.
 */
package com.teltator.teacher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.WebBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.dialog.ConfirmDialog;

/** Settings: the account screen, the avatar, the about screen, clearing the cache and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    Activity main;

    @Before
    public void loggedIn() throws Exception {
        Host.server();
        main = Host.logIn();
    }

    /**
     * Host.follow returns the activity that main started, which here is the account screen.
     */
    AccountSettingActivity settings() throws Exception {
        AccountSettingActivity.start(main);
        return (AccountSettingActivity) Host.follow(main);
    }

    @Test
    public void loggingOutEndsTheSessionAndShowsTheLoginScreen() throws Exception {
        String mobile = AppConfig.currentUser.getMobile();
        AccountSettingActivity settings = settings();
        // Keeps the first three digits and everything from index 7 on; for an 11-digit number such
        // as 12345678901 that is 123****8901.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), settings.tvMobile.getText().toString());
        Host.tap(settings.btnNext);
        // Logging out goes through a ConfirmDialog and starts only when its ok view is tapped.
        Host.tap(((ConfirmDialog) Host.waitForDialog()).okView);
        assertEquals(LoginActivity.class, Host.follow(settings).getClass());
        assertNull(AppConfig.tokenInfo);
        assertNull(AppConfig.currentUser);
        // Nothing of the login is kept: the next start opens the login screen.
        assertEquals(LoginActivity.class, Host.follow(Host.launch()).getClass());
    }

    @Test
    public void aPhotoTakenAndCroppedBecomesTheAvatar() throws Exception {
        UserInfoActivity.start(main);
        UserInfoActivity info = (UserInfoActivity) Host.follow(main);
        assertEquals("张老师", info.tvName.getText().toString());
        Host.tap(info.findViewById(R.id.llAvatar));
        Dialog menu = Host.waitForDialog();
        // Choosing capture starts the camera. The photo is answered at the icon path first, then
        // the crop request is answered with a picture at the small image path, in the order the
        // screen asks for them.
        Host.tap(menu.findViewById(R.id.llCapture));
        MoreFixtures.takePhoto(info, AppConfig::getIconPath);
        MoreFixtures.answerWithPicture(info, "com.android.camera.action.CROP", AppConfig::getSmallImagePath);
        // The 修改成功 toast appears only after the cropped picture has been uploaded.
        Host.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject me = MoreFixtures.api("GET", "/api/v2/teacher/user", null).getAsJsonObject();
        assertEquals(AppConfig.currentUser.getAvatarUrl(), me.get("avatarUrl").getAsString());
        // The server now holds the uploaded avatar, under the file name small.jpg, and the
        // in-memory user was updated to the same URL.
        assertTrue(me.get("avatarUrl").getAsString().endsWith("small.jpg"));
    }

    @Test
    public void theAboutScreenOpensTheServersAgreements() throws Exception {
        Host.tap(settings().findViewById(R.id.llabout));
        // The llabout entry opens AbountActivity, spelt as in the app.
        AbountActivity about = (AbountActivity) Host.follow(main);
        assertTrue(about.tvAbountInfo.getText().toString().startsWith("示例教师"));
        // The agreement row is tapped only once privateAgreeUrl has been filled in.
        Host.until(() -> !about.privateAgreeUrl.isEmpty());
        Host.tap(about.findViewById(R.id.llOptionUseAgree));
        Activity page = Host.follow(about);
        Intent opened = page.getIntent();
        assertEquals(WebBrowserActivity.class, page.getClass());
        // The user agreement opens in the app's web browser screen at the server's web base URL
        // plus the protocol page path.
        assertEquals(Host.server().webBaseUrl() + "/static-pages/protocol.html", opened.getStringExtra("url"));
    }

    @Test
    public void clearingTheCacheSaysSoOnceDone() throws Exception {
        AccountSettingActivity settings = settings();
        Host.tap(settings.findViewById(R.id.llOptionCleanCache));
        Host.tap(((ConfirmDialog) Host.waitForDialog()).okView);
        // The cache is cleared only after the dialog's ok, and the finished toast comes from the
        // string resource.
        Host.until(() -> settings.getString(R.string.toast_cache_clean_finished).equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the cache leaves the login alone: the in-memory user still matches the server's
        // mobile number.
        assertEquals(MoreFixtures.api("GET", "/api/v2/teacher/user", null).getAsJsonObject().get("mobile").getAsString(),
                AppConfig.currentUser.getMobile());
    }
}
