package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.R;
import com.teltator.teacher.setting.AccountSettingActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;

/** Settings: the name, the password and the mobile changed, and the account cancelled. */
@RunWith(RobolectricTestRunner.class)
public class AccountChangesTest {

    Activity main;
    String mobile;

    @Before
    public void loggedIn() throws Exception {
        Host.server();
        main = Host.logIn();
        // Kept before any change, so later tests can compare the new or masked mobile against the
        // original.
        mobile = AppConfig.currentUser.getMobile();
    }

    /** The login route's reply code for this mobile and password. */
    static int logInCode(String mobile, String password) throws Exception {
        // This posts the pair straight to the login route without the app or a token, so a change
        // can be checked on the server side. The tests read 0 as accepted and expect 600 for a
        // refused pair.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + "/api/v2/teacher/auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"account\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error HTTP status, so a refusal must come back as a
        // successful reply carrying its own code.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply.get("code").getAsInt();
    }

    @Test
    public void aNewNameOfTwoToThirtyLettersIsSaved() throws Exception {
        ModifyNameActivity.launch(main);
        ModifyNameActivity rename = (ModifyNameActivity) Host.follow(main);
        // Host.register gives every account this name.
        assertEquals("张老师", rename.etName.getText().toString());
        Host.type(rename, R.id.etName, "李");
        // A one-letter name leaves the button disabled.
        assertFalse(rename.btnNext.isEnabled());
        rename.etName.append("老师");
        // The field ends as "李老师", so the appended digit is not kept.
        rename.etName.append("9");
        assertEquals("李老师", rename.etName.getText().toString());
        assertTrue(rename.btnNext.isEnabled());
        Host.tap(rename.btnNext);
        // Saving goes through the network, so the looper runs until the screen closes itself.
        Host.until(rename::isFinishing);
        assertEquals("李老师", AppConfig.currentUser.getName());
        assertEquals("李老师", MoreFixtures.api("GET", "/api/v2/teacher/user", null).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOneAndAMatchingConfirmation() throws Exception {
        ModifyPasswordActivity.launch(main);
        ModifyPasswordActivity change = (ModifyPasswordActivity) Host.follow(main);
        Host.type(change, R.id.etOldPassword, "abc999");
        Host.type(change, R.id.etPassword, "xyz789");
        Host.type(change, R.id.etPasswordConfirm, "xyz788");
        assertTrue(change.btnNext.isEnabled());
        Host.tap(change.btnNext);
        // The mismatch is caught before any request, even though the button was enabled.
        assertEquals(change.getString(R.string.set_password_empty_password_not_equal), ShadowToast.getTextOfLatestToast());
        Host.type(change, R.id.etPasswordConfirm, "xyz789");
        Host.tap(change.btnNext);
        // A wrong old password does reach the server; its refusal shows as a toast and the screen
        // stays open.
        Host.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        Host.type(change, R.id.etOldPassword, "abc123");
        Host.tap(change.btnNext);
        Host.until(change::isFinishing);
        assertEquals(0, logInCode(mobile, "xyz789"));
        assertEquals(600, logInCode(mobile, "abc123"));
    }

    @Test
    public void theMobileChangesWithTheNewNumbersSmsCodeAndThePassword() throws Exception {
        AccountSettingActivity.start(main);
        AccountSettingActivity settings = (AccountSettingActivity) Host.follow(main);
        Host.tap(settings.findViewById(R.id.llChangeMobile));
        ChangeMobileActivity change = (ChangeMobileActivity) Host.follow(settings);
        // With only seven digits, sending is refused by the format check.
        Host.type(change, R.id.etMobile, "1380000");
        Host.tap(change.tvSend);
        assertEquals(change.getString(R.string.register_error_format_mobile), ShadowToast.getTextOfLatestToast());

        // For example, nanoTime 5123456789012 % 100000000 = 56789012 gives "13756789012": always
        // eleven digits and new on each run.
        String newMobile = String.format("137%08d", System.nanoTime() % 100000000L);
        Host.type(change, R.id.etMobile, newMobile);
        Host.tap(change.tvSend);
        // A successful send hides the button and shows the countdown in its place.
        Host.until(() -> change.tvSend.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, change.tvSecond.getVisibility());
        Host.type(change, R.id.etPassword, "abc999");
        Host.type(change, R.id.etVerifyCode, Host.server().smsCode(newMobile));
        Host.tap(change.btnNext);
        Host.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        Host.type(change, R.id.etPassword, "abc123");
        Host.tap(change.btnNext);
        Host.until(change::isFinishing);
        assertEquals(newMobile, AppConfig.currentUser.getMobile());
        Host.until(() -> settings.tvMobile.getText().toString().startsWith(newMobile.substring(0, 3) + "****"));
        assertEquals(newMobile.substring(7), settings.tvMobile.getText().toString().substring(7));
        assertEquals(0, logInCode(newMobile, "abc123"));
    }

    @Test
    public void theAccountIsCancelledWithTheCodeSentToItsMobile() throws Exception {
        CancelAccountActivity.start(main);
        CancelAccountActivity cancel = (CancelAccountActivity) Host.follow(main);
        Host.tap(cancel.findViewById(R.id.btnNext));
        CancelAccountVerifyActivity verify = (CancelAccountVerifyActivity) Host.follow(cancel);
        // For example, 13912345678 is shown as 139****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), verify.tvMobile.getText().toString());
        Host.tap(verify.tvSend);
        Host.until(() -> verify.tvSend.getVisibility() == View.GONE);
        String code = Host.server().smsCode(mobile);
        // Whichever of the two codes differs from the real one is used, so this attempt is sure to
        // be wrong.
        Host.type(verify, R.id.etVerifyCode, code.equals("0000") ? "1111" : "0000");
        Host.tap(verify.btnNext);
        Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        Host.type(verify, R.id.etVerifyCode, code);
        Host.tap(verify.btnNext);
        // Once cancelled, the app routes to login and the old credentials are refused.
        assertEquals(LoginActivity.class, Host.follow(verify).getClass());
        assertEquals(600, logInCode(mobile, "abc123"));
    }
}
