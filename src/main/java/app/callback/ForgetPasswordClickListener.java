/*
 * Routes debounced clicks on views bound for the forgot-password screen to that activity's
 * onViewClicked. The tapped view is passed so the activity can branch on it; the binding is held
 * but unused here.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ForgetPasswordActivity;
import com.teltator.teacher.activity.ForgetPasswordActivity_ViewBinding;

public class ForgetPasswordClickListener extends DebouncingOnClickListener {
    public final ForgetPasswordActivity_ViewBinding viewBinding;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(
            ForgetPasswordActivity_ViewBinding viewBinding, ForgetPasswordActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
