/*
 * Forwards debounced clicks from register screen views to the activity's onViewClicked, passing
 * the view so it can branch; the binding is stored but unused.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.RegisterActivity;
import com.teltator.teacher.activity.RegisterActivity_ViewBinding;

public class RegisterTextClickListener extends DebouncingOnClickListener {
    public final RegisterActivity_ViewBinding viewBinding;
    public final RegisterActivity activity;

    public RegisterTextClickListener(RegisterActivity_ViewBinding viewBinding, RegisterActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
