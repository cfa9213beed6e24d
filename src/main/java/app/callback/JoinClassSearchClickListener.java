/*
 * Sends a debounced click on the join-class screen to JoinClassActivity.onViewClicked, passing the
 * clicked view along.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.activity.JoinClassActivity_ViewBinding;

public class JoinClassSearchClickListener extends DebouncingOnClickListener {
    public final JoinClassActivity_ViewBinding binding;
    public final JoinClassActivity activity;

    public JoinClassSearchClickListener(JoinClassActivity_ViewBinding binding, JoinClassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's base class calls this only when no earlier debounced click is still pending,
     * so a double tap does not search twice.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
