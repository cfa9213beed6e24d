/*
 * Routes a debounced click on a VerifyCodeActivity view into the activity's onViewClicked handler,
 * with the clicked View as the argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.VerifyCodeActivity;
import com.teltator.teacher.activity.VerifyCodeActivity_ViewBinding;

public class VerifyCodeThirdClickListener extends DebouncingOnClickListener {
    public final VerifyCodeActivity_ViewBinding binding;
    public final VerifyCodeActivity activity;

    public VerifyCodeThirdClickListener(VerifyCodeActivity_ViewBinding binding, VerifyCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the first of several rapid clicks gets here, because of the Butterknife base class.
        activity.onViewClicked(view);
    }
}
