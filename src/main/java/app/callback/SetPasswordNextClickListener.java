/*
 * Hands a debounced click to SetPasswordActivity.onViewClicked, shared with the back listener; the
 * clicked view is its only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.SetPasswordActivity;
import com.teltator.teacher.activity.SetPasswordActivity_ViewBinding;

public class SetPasswordNextClickListener extends DebouncingOnClickListener {
    public final SetPasswordActivity_ViewBinding binding;
    public final SetPasswordActivity activity;

    public SetPasswordNextClickListener(SetPasswordActivity_ViewBinding binding, SetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * ButterKnife's base class ignores taps while an earlier debounced click is pending, so a
     * double tap submits once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
