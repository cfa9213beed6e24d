/*
 * Click callback for the end-time screen. After the debouncing base class accepts a tap, doClick
 * forwards the view to the activity's shared onViewClicked handler.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity;
import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity_ViewBinding;

public class ArrangeWorkEndTimeClickListener extends DebouncingOnClickListener {

    public final ArrangeWorkEndTimeActivity activity;
    public final ArrangeWorkEndTimeActivity_ViewBinding binding;

    public ArrangeWorkEndTimeClickListener(ArrangeWorkEndTimeActivity_ViewBinding binding, ArrangeWorkEndTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The cancel and confirm listeners call the same handler, and the view passed in tells
        // them apart.
        activity.onViewClicked(view);
    }
}
