/*
 * Forwards a debounced click to LoginActivity.onViewClicked; the other Login click listeners here
 * call the same method, so only the view differs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.LoginActivity_ViewBinding;

public class LoginForgetPasswordClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginForgetPasswordClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * Reached only through the base class's debounce check, so a quick second tap is dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
