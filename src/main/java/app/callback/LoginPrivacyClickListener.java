/*
 * Sends a debounced click to LoginActivity.onViewClicked, the method all Login click listeners
 * here call; the clicked view is passed on unchanged.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.LoginActivity_ViewBinding;

public class LoginPrivacyClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginPrivacyClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * The base class drops taps that arrive before the main thread re-enables clicks, so repeated
     * taps reach the activity once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
