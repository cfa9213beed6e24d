/*
 * Hands a debounced click to LoginActivity.onViewClicked, the handler shared by the Login click
 * listeners here; the clicked view is its only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.LoginActivity_ViewBinding;

public class LoginRegisterClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginRegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * Reached only past the base class's debounce check, so a quick second tap never gets here.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
