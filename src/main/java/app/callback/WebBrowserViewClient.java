/*
 * Keeps link navigation inside the same WebView and dismisses the progress HUD once a page
 * finishes loading.
 */
package app.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltator.teacher.activity.WebBrowserActivity;

public class WebBrowserViewClient extends WebViewClient {
    public final WebBrowserActivity activity;

    public WebBrowserViewClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String text) {
        // Loading the URL here and returning true stops the system from handing the link to
        // another app.
        webView.loadUrl(text);
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Runs the dismissal on the UI thread, the same way the chrome client does.
        this.activity.runOnUiThread(() -> {
           WebBrowserActivity.getProgressHud(activity).dismiss();
        });
    }
}
