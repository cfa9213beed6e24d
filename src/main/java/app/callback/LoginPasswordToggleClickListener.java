/*
 * Passes a debounced click to LoginActivity.onViewClicked, shared with the other Login click
 * listeners here; the clicked view tells them apart.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.LoginActivity_ViewBinding;

public class LoginPasswordToggleClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginPasswordToggleClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * Called only when no earlier debounced click is pending, so one quick double tap toggles once
     * rather than twice.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
