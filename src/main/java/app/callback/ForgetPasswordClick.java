/*
 * Forwards a debounced click on a password-recovery view to the activity's onViewClicked, passing
 * the clicked view so the activity can tell which control fired.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ForgetPasswordActivity;
import com.teltator.teacher.activity.ForgetPasswordActivity_ViewBinding;

public class ForgetPasswordClick extends DebouncingOnClickListener {
    public final ForgetPasswordActivity_ViewBinding binding;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordClick(ForgetPasswordActivity_ViewBinding binding, ForgetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife calls this only when the click is not a rapid repeat.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
