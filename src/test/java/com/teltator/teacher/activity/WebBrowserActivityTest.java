/*
 * Checks that the agreement and privacy links open WebBrowserActivity on the server's page for
 * each document. Two paths are covered: the links inside the text of the dialog shown on a first
 * start, and the two link views on the login screen. Each test clicks or taps a link, takes the
 * activity it starts with Host.follow, and hands it to assertShows. That helper reads the web
 * view's last loaded URL and then fetches the same URL itself to check the page's title. The
 * expected addresses are built from the server that CoreFixtures.setUp returns before each test.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.teltator.teacher.CoreFixtures;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.PrivacyPolicySpan;
import app.dialog.UserAgreementSpan;
import app.util.analytics.AnalyticsTracker;
import server.TeacherServer;

/** The agreement and privacy pages, from the first start's dialog and from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    /**
     * Set before each test; assertShows builds every expected address from its webBaseUrl.
     */
    TeacherServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreFixtures.setUp();
    }

    /** The browser shows the stand-in's page of that name, which has that title. */
    void assertShows(Activity browser, String page, String title) throws Exception {
        // Robolectric's shadow records the last URL given to the web view, so no page has to
        // render; the cast means browser must be a WebBrowserActivity or this throws
        // ClassCastException.
        String url = shadowOf(((WebBrowserActivity) browser).webView).getLastLoadedUrl();
        assertEquals(server.webBaseUrl() + "/static-pages/" + page, url);
        // The page is fetched again outside the web view, read whole and decoded as UTF-8 so the
        // Chinese title compares exactly; the html is the assertion message, so a failure shows
        // what was served.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<title>" + title + "</title>"));
    }

    @Test
    public void theFirstStartsDialogLinksOpenThePagesTheServerServes() throws Exception {
        // A fresh process: nothing has routed on from the splash screen yet.
        AnalyticsTracker.getInstance().contentId = -1;
        SplashScreenActivity splash = (SplashScreenActivity) Host.launch();
        TextView text = Host.waitForDialog().findViewById(R.id.tvTitle);
        // The links are only clicked once both of the splash screen's fields are non-empty.
        Host.until(() -> !splash.savedInvite.isEmpty() && !splash.pendingValue.isEmpty());
        // Each row pairs a span class with the page file it must load and the title that page
        // carries; the same title must also appear inside the link text.
        Object[][] links = {{UserAgreementSpan.class, "protocol.html", "用户协议"}, {PrivacyPolicySpan.class, "private.html", "隐私政策"}};
        for (Object[] link : links) {
            Spanned spanned = (Spanned) text.getText();
            // Takes the first span of that class anywhere in the text; the unchecked cast lets the
            // Object cell serve as the class argument.
            ClickableSpan span = spanned.getSpans(0, spanned.length(), (Class<? extends ClickableSpan>) link[0])[0];
            // The link lies on the document's name in the text.
            String name = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            // The span must cover the whole bracketed name, opening with 《, closing with 》 and
            // containing the title.
            assertTrue(name, name.startsWith("《") && name.endsWith("》") && name.contains((String) link[2]));
            // Clicking the span directly stands for a tap on that stretch of text and starts the
            // browser from the splash screen.
            span.onClick(text);
            assertShows(Host.follow(splash), (String) link[1], (String) link[2]);
        }
    }

    @Test
    public void theLoginScreensLinksOpenThePagesTheServerServes() throws Exception {
        LoginActivity login = CoreFixtures.openLogin();
        // Both link fields must be filled before either view is tapped.
        Host.until(() -> !login.protocolUrl.isEmpty() && !login.secretUrl.isEmpty());
        Object[][] links = {{R.id.tvProtocol, "protocol.html", "用户协议"}, {R.id.tvSecret, "private.html", "隐私政策"}};
        for (Object[] link : links) {
            // Taps the link's view by its id; the browser it starts is then followed from the
            // login screen.
            CoreFixtures.tap(login.findViewById((Integer) link[0]));
            assertShows(Host.follow(login), (String) link[1], (String) link[2]);
        }
    }
}
