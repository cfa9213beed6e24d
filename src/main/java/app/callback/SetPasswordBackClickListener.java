/*
 * Forwards a debounced click to SetPasswordActivity.onViewClicked, which the next listener also
 * calls; the view passed is what differs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.SetPasswordActivity;
import com.teltator.teacher.activity.SetPasswordActivity_ViewBinding;

public class SetPasswordBackClickListener extends DebouncingOnClickListener {
    public final SetPasswordActivity_ViewBinding binding;
    public final SetPasswordActivity activity;

    public SetPasswordBackClickListener(SetPasswordActivity_ViewBinding binding, SetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * The base class runs this only when no earlier debounced click is pending, so a quick second
     * tap is dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
