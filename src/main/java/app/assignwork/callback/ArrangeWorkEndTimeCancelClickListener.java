/*
 * Cancel-tap callback for the end-time screen. ButterKnife's DebouncingOnClickListener filters
 * rapid repeat taps and calls doClick, which passes the tapped view on to the activity.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity;
import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity_ViewBinding;

public class ArrangeWorkEndTimeCancelClickListener extends DebouncingOnClickListener {

    public final ArrangeWorkEndTimeActivity activity;
    public final ArrangeWorkEndTimeActivity_ViewBinding binding;

    public ArrangeWorkEndTimeCancelClickListener(ArrangeWorkEndTimeActivity_ViewBinding binding, ArrangeWorkEndTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The activity's onViewClicked chooses the action from the view it receives, so this class
        // has no logic of its own.
        activity.onViewClicked(view);
    }
}
