/*
 * Forwards each click on a bound view to the activity's onViewClicked, passing the clicked view
 * along so the activity can tell which control fired. Rapid repeat taps are dropped by the
 * inherited DebouncingOnClickListener before doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ArrangeWorkClassActivity;
import com.teltator.teacher.activity.ArrangeWorkClassActivity_ViewBinding;

public class ArrangeWorkClassClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final ArrangeWorkClassActivity activity;
    /**
     * binding
     */
    public final ArrangeWorkClassActivity_ViewBinding binding;


    public ArrangeWorkClassClickListener(ArrangeWorkClassActivity_ViewBinding binding, ArrangeWorkClassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onViewClicked(p);
    }
}
