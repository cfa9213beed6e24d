/*
 * Exercises LoginActivity under Robolectric against the TeacherServer from CoreFixtures.setUp. It
 * covers a successful login and the mobile it remembers, a wrong password, an unreachable server,
 * the rules that enable the login button, and the cursor after the password is revealed. The
 * network test points AppConfig.apiBaseUrl at a closed port and resets ApiClient.instance, then
 * restores both in finally so later tests reach the server again.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.teacher.CoreFixtures;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.http.ApiClient;
import server.TeacherServer;

/** The login screen: logging in, its refusals and input rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    TeacherServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreFixtures.setUp();
    }

    static String error(Activity login) {
        return ((TextView) login.findViewById(R.id.tvErrorMessage)).getText().toString();
    }

    @Test
    public void loginOpensTheMainScreenAndTheNextLoginScreenOffersTheMobile() throws Exception {
        LoginActivity login = CoreFixtures.openLogin();
        // Host.logIn logs in through this screen and returns the activity it opened.
        Activity main = Host.logIn(login);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(login.isFinishing());

        String mobile = AppConfig.currentUser.getMobile();
        // A freshly opened login screen is pre-filled with the mobile of the teacher who just
        // logged in.
        assertEquals(mobile, ((TextView) CoreFixtures.openLogin().findViewById(R.id.etMobile)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedInline() throws Exception {
        String mobile = Host.register("abc123");
        LoginActivity login = CoreFixtures.openLogin();
        Host.submitLogin(login, mobile, "abc999");
        Host.until(() -> !error(login).isEmpty());
        assertEquals("账号或密码错误", error(login));
        // The refusal is shown inline, and no main screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutTheServerTheLoginSaysTheNetworkFailed() throws Exception {
        int closed;
        // Binding port 0 gets a free port from the OS; the socket closes at the end of the block,
        // so nothing listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        AppConfig.apiBaseUrl = server.baseUrl().replace(":" + server.port(), ":" + closed);
        // Cleared so that the client is built again with the changed base URL.
        ApiClient.instance = null;
        try {
            LoginActivity login = CoreFixtures.openLogin();
            Host.submitLogin(login, "13800000000", "abc123");
            Host.until(() -> !error(login).isEmpty());
            assertEquals("网络不给力", error(login));
        } finally {
            AppConfig.apiBaseUrl = server.baseUrl();
            // The URL and the client are restored even if the assertion fails, so the other tests
            // are not left pointing at the dead port.
            ApiClient.instance = null;
        }
    }

    @Test
    public void theLoginButtonWaitsForAMobileAPasswordOfSixToTwentyAndTheAgreement() throws Exception {
        LoginActivity login = CoreFixtures.openLogin();
        CheckBox agree = (CheckBox) login.findViewById(R.id.chkAgree);
        // Each case breaks exactly one rule: an empty mobile, an empty password, 5 characters, 21
        // characters, or the agreement unchecked.
        String[][] cases = {{"", "abc123", "true"}, {"13800000000", "", "true"}, {"13800000000", "12345", "true"},
                {"13800000000", "abcdefghij0123456789x", "true"}, {"13800000000", "abc123", "false"}};
        for (String[] c : cases) {
            agree.setChecked(Boolean.parseBoolean(c[2]));
            Host.type(login, R.id.etMobile, c[0]);
            Host.type(login, R.id.etPassword, c[1]);
            assertFalse(String.join(",", c), login.findViewById(R.id.rlOk).isEnabled());
        }
        agree.setChecked(true);
        Host.type(login, R.id.etPassword, "abcdefghij0123456789");
        // Twenty characters is the upper bound that is still accepted.
        assertTrue(login.findViewById(R.id.rlOk).isEnabled());
    }

    @Test
    public void aKeystrokeAfterShowingThePasswordIsAddedAtItsEnd() throws Exception {
        LoginActivity login = CoreFixtures.openLogin();
        Host.type(login, R.id.etPassword, "abc123");
        Host.tap(login.findViewById(R.id.ivPassword));
        Editable typed = ((EditText) login.findViewById(R.id.etPassword)).getText();
        // Replaces the current selection, so the result shows that the cursor is still at the end
        // after the visibility toggle.
        typed.replace(Selection.getSelectionStart(typed), Selection.getSelectionEnd(typed), "4");
        assertEquals("abc1234", typed.toString());
    }
}
