/*
 * Relays a tapped view to the activity's shared click handler; the binding is only stored and is
 * never read in this class.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ArrangeWorkClassActivity;
import com.teltator.teacher.activity.ArrangeWorkClassActivity_ViewBinding;

/**
 * Passes clicks to onViewClicked; the debouncing base class lets rapid repeat taps through only
 * once.
 */
public class ArrangeWorkClassOkClickListener extends DebouncingOnClickListener {
    public final ArrangeWorkClassActivity_ViewBinding binding;
    public final ArrangeWorkClassActivity activity;

    public ArrangeWorkClassOkClickListener(ArrangeWorkClassActivity_ViewBinding binding, ArrangeWorkClassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The raw view is passed through, so one handler serves every bound control and must tell
        // them apart by the view.
        activity.onViewClicked(view);
    }
}
