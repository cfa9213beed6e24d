/*
 * Dismisses the web browser's progress HUD when loading reaches 100 percent and again when a page
 * title arrives, so either event clears it. Each dismissal is run through runOnUiThread.
 */
package app.callback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.teltator.teacher.activity.WebBrowserActivity;

public class WebBrowserChromeClient extends WebChromeClient {
    public final WebBrowserActivity activity;

    public WebBrowserChromeClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Lower values, such as 60, leave the HUD showing.
        if (i == 100) {
            this.activity.runOnUiThread(() -> WebBrowserActivity.getProgressHud(activity).dismiss());
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // A title can arrive before loading reaches 100, so this dismissal can come first.
        this.activity.runOnUiThread(() -> WebBrowserActivity.getProgressHud(activity).dismiss());
    }
}
