/*
 * Sends debounced clicks on views bound for the join-class screen to its onViewClicked, passing
 * the tapped view; the binding reference is kept but unused here.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.activity.JoinClassActivity_ViewBinding;

public class JoinClassClickListener extends DebouncingOnClickListener {
    public final JoinClassActivity_ViewBinding viewBinding;
    public final JoinClassActivity activity;

    public JoinClassClickListener(JoinClassActivity_ViewBinding viewBinding, JoinClassActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
