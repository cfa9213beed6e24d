/*
 * Forwards a debounced click to LoginActivity.onViewClicked, which the other Login click listeners
 * here also call; the view is what differs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.activity.LoginActivity_ViewBinding;

public class LoginProtocolClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginProtocolClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * ButterKnife's base class calls this only when no other debounced click is pending, so a
     * double tap is handled once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
