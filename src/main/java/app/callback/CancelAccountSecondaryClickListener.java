/*
 * Sends a debounced click from a CancelAccountActivity view to the activity's single onViewClicked
 * handler, together with the View that received it.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CancelAccountActivity;
import com.teltator.teacher.activity.CancelAccountActivity_ViewBinding;

public class CancelAccountSecondaryClickListener extends DebouncingOnClickListener {
    public final CancelAccountActivity_ViewBinding binding;
    public final CancelAccountActivity activity;

    public CancelAccountSecondaryClickListener(CancelAccountActivity_ViewBinding binding, CancelAccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls this once per burst of fast taps, so the handler is not
        // run twice for a double tap.
        activity.onViewClicked(view);
    }
}
