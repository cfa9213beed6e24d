/*
 * Forwards a debounced click on a CancelAccountVerifyActivity view to that activity's
 * onViewClicked handler, passing the clicked View so the handler gets the source.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CancelAccountVerifyActivity;
import com.teltator.teacher.activity.CancelAccountVerifyActivity_ViewBinding;

public class CancelAccountVerifyClickListener extends DebouncingOnClickListener {
    public final CancelAccountVerifyActivity_ViewBinding binding;
    public final CancelAccountVerifyActivity activity;

    public CancelAccountVerifyClickListener(CancelAccountVerifyActivity_ViewBinding binding, CancelAccountVerifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for the first of several rapid taps, because the Butterknife base class
        // filters out the rest.
        activity.onViewClicked(view);
    }
}
