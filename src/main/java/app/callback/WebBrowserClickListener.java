/*
 * Turns debounced clicks on views bound for the web browser screen into a call to its
 * argument-free onViewClicked, so the tapped view is not passed on; the binding is stored but
 * unused.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.WebBrowserActivity;
import com.teltator.teacher.activity.WebBrowserActivity_ViewBinding;

public class WebBrowserClickListener extends DebouncingOnClickListener {
    public final WebBrowserActivity_ViewBinding viewBinding;
    public final WebBrowserActivity activity;

    public WebBrowserClickListener(WebBrowserActivity_ViewBinding viewBinding, WebBrowserActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
