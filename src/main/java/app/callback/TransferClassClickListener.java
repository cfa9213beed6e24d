/*
 * Calls the activity's no-argument onViewClicked for any click, without passing the view, so every
 * bound view triggers the same action. The inherited DebouncingOnClickListener drops rapid repeat
 * taps.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.TransferClassActivity;
import com.teltator.teacher.activity.TransferClassActivity_ViewBinding;

public class TransferClassClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final TransferClassActivity activity;
    /**
     * binding
     */
    public final TransferClassActivity_ViewBinding binding;


    public TransferClassClickListener(TransferClassActivity_ViewBinding binding, TransferClassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked();
    }
}
