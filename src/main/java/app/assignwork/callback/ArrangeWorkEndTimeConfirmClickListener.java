/*
 * Confirm-tap callback for the end-time screen, built with the view binding and the activity it
 * reports to.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity;
import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity_ViewBinding;

public class ArrangeWorkEndTimeConfirmClickListener extends DebouncingOnClickListener {

    public final ArrangeWorkEndTimeActivity activity;
    public final ArrangeWorkEndTimeActivity_ViewBinding binding;

    public ArrangeWorkEndTimeConfirmClickListener(ArrangeWorkEndTimeActivity_ViewBinding binding, ArrangeWorkEndTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debounced taps arrive here and go to onViewClicked, which tells this button from the
        // others by its view.
        activity.onViewClicked(view);
    }
}
