/*
 * Drives the registration and password-reset screens under Robolectric against the local
 * TeacherServer that CoreFixtures.setUp returns, and reads each issued SMS code back through
 * server.smsCode instead of receiving a message. The helpers mobile, tapThrough and setPassword
 * chain the screens: a tap, then Host.follow to get the activity it started. The success tests end
 * on MainActivity or LoginActivity and check that every earlier screen is finishing. The refusal
 * tests wait for the inline error text and check that no activity was started.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltator.teacher.CoreFixtures;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import server.TeacherServer;

/**
 * Registering (RegisterActivity, then SetPasswordActivity) and a forgotten password
 * (ForgetPasswordActivity, VerifyCodeActivity, SetPasswordActivity), from the login screen, with
 * the SMS codes the stand-in issues.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Assigned anew before each test; the tests use it only to read the SMS code issued to a
     * mobile.
     */
    TeacherServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreFixtures.setUp();
    }

    /**
     * The result is "136" plus the low eight digits of System.nanoTime, zero-padded by %08d to
     * make eleven digits; a nanoTime ending in …00001234 gives 13600001234, which is usually not
     * yet registered on the server.
     */
    static String mobile() {
        return String.format("136%08d", System.nanoTime() % 100000000L);
    }

    /**
     * Returns the text of the inline error view; an empty string means nothing has been refused
     * yet, so tests poll until it is non-empty.
     */
    static String error(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvErrorMessage)).getText().toString();
    }

    /** The screen that a tap on the view with this id opens from the given screen. */
    static Activity tapThrough(Activity screen, int id) throws Exception {
        CoreFixtures.tap(screen.findViewById(id));
        return Host.follow(screen);
    }

    /**
     * Types the same password in both fields so the equality check passes, then returns the screen
     * opened by the next button.
     */
    static Activity setPassword(Activity screen, String password) throws Exception {
        Host.type(screen, R.id.etPassword, password);
        Host.type(screen, R.id.etPasswordConfirm, password);
        return tapThrough(screen, R.id.btnNext);
    }

    @Test
    public void registeringWithTheSmsCodeLogsTheNewTeacherIn() throws Exception {
        String mobile = mobile();
        Activity register = tapThrough(CoreFixtures.openLogin(), R.id.tvRegister);
        Host.type(register, R.id.etMobile, mobile);
        CoreFixtures.tap(register.findViewById(R.id.tvSend));
        // While the code is on its way, the send link gives way to the seconds left.
        Host.until(() -> register.findViewById(R.id.tvSend).getVisibility() == View.GONE);
        // The digits count down, so only the shape "<n>秒后重新获取" is checked.
        assertTrue(((TextView) register.findViewById(R.id.tvSecond)).getText().toString().matches("\\d+秒后重新获取"));

        // The code comes from the server's record for this mobile, so it always matches what was
        // sent.
        Host.type(register, R.id.etVerifyCode, server.smsCode(mobile));
        Host.type(register, R.id.etName, "王老师");
        Activity setPassword = tapThrough(register, R.id.btnNext);
        assertEquals(SetPasswordActivity.class, setPassword.getClass());

        assertEquals(MainActivity.class, setPassword(setPassword, "abc123").getClass());
        // Once the password is set, the teacher lands on the main screen, and the register and
        // password screens are both finishing.
        assertTrue(register.isFinishing() && setPassword.isFinishing());
        assertEquals(mobile, AppConfig.currentUser.getMobile());
        assertEquals("王老师", AppConfig.currentUser.getName());
    }

    @Test
    public void registeringRefusesATakenMobileAWrongCodeAShortNameAndUnequalPasswords() throws Exception {
        // Host.register returns a mobile that is already registered, so the send request is
        // refused.
        String taken = Host.register("abc123");
        Activity register = tapThrough(CoreFixtures.openLogin(), R.id.tvRegister);
        Host.type(register, R.id.etMobile, taken);
        CoreFixtures.tap(register.findViewById(R.id.tvSend));
        Host.until(() -> !error(register).isEmpty());
        assertEquals("该手机号已注册，请直接登录", error(register));
        // After the refusal the send link stays visible, so another mobile can be tried on the
        // same screen.
        assertEquals(View.VISIBLE, register.findViewById(R.id.tvSend).getVisibility());

        String mobile = mobile();
        Host.type(register, R.id.etMobile, mobile);
        CoreFixtures.tap(register.findViewById(R.id.tvSend));
        Host.until(() -> register.findViewById(R.id.tvSend).getVisibility() == View.GONE);
        // Chooses a code that differs from the issued one: 1111 if the server sent 0000, otherwise
        // 0000.
        Host.type(register, R.id.etVerifyCode, server.smsCode(mobile).equals("0000") ? "1111" : "0000");
        Host.type(register, R.id.etName, "王老师");
        CoreFixtures.tap(register.findViewById(R.id.btnNext));
        Host.until(() -> !error(register).isEmpty());
        assertEquals("验证码错误", error(register));
        // A name of Latin letters needs four of them.
        Host.type(register, R.id.etName, "Tom");
        CoreFixtures.tap(register.findViewById(R.id.btnNext));
        // No wait here: the name is refused on the screen itself, before any request.
        assertEquals("姓名格式错误：2-20位中英文(全英文至少4位)，不支持符号", error(register));

        // Opens the password screen directly, with the extras that registration passes, to reach
        // the password-equality check with a valid code.
        Activity setPassword = Host.start(new Intent(register, SetPasswordActivity.class).putExtra("register", true)
                .putExtra("mobile", mobile).putExtra("verify_code", server.smsCode(mobile)).putExtra("name", "王老师"));
        Host.type(setPassword, R.id.etPassword, "abc123");
        Host.type(setPassword, R.id.etPasswordConfirm, "abc124");
        CoreFixtures.tap(setPassword.findViewById(R.id.btnNext));
        assertEquals(setPassword.getString(R.string.set_password_empty_password_not_equal), error(setPassword));
        // The mismatch is shown inline, and no further screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheSmsCode() throws Exception {
        String mobile = Host.register("abc123");
        Activity forget = tapThrough(CoreFixtures.openLogin(), R.id.tvForgetPassword);
        Host.type(forget, R.id.etMobile, mobile);
        Activity verify = tapThrough(forget, R.id.btnNext);
        assertEquals(VerifyCodeActivity.class, verify.getClass());
        // The prompt masks digits 4–7; for 13612345678 it reads 验证码已发送至136****5678.
        assertEquals("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7),
                ((TextView) verify.findViewById(R.id.tvPrompt)).getText().toString());

        Host.type(verify, R.id.etCode, server.smsCode(mobile));
        Activity setPassword = tapThrough(verify, R.id.btnNext);
        // A reset returns to the login screen rather than the main screen, so the result can be
        // cast to LoginActivity.
        LoginActivity login = (LoginActivity) setPassword(setPassword, "xyz789");
        assertTrue(forget.isFinishing() && verify.isFinishing() && setPassword.isFinishing());
        assertEquals("密码设置成功，请重新登录", ShadowToast.getTextOfLatestToast());

        Host.submitLogin(login, mobile, "xyz789");
        // The new password is accepted, which shows the server stored it.
        assertEquals(MainActivity.class, Host.follow(login).getClass());
    }

    @Test
    public void anUnknownMobileIsRefused() throws Exception {
        Activity forget = tapThrough(CoreFixtures.openLogin(), R.id.tvForgetPassword);
        Host.type(forget, R.id.etMobile, mobile());
        CoreFixtures.tap(forget.findViewById(R.id.btnNext));
        Host.until(() -> !error(forget).isEmpty());
        assertEquals("该手机号未注册", error(forget));
        // An unregistered mobile stops on the first screen, and no verification screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
