/*
 * Hands a debounced click to LoginActivity.onViewClicked, the handler every Login click listener
 * here shares; the view is its only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.LoginActivity_ViewBinding;

public class LoginOkClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginOkClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * The base class ignores a tap while an earlier debounced click is pending, so a double tap
     * does not log in twice.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
