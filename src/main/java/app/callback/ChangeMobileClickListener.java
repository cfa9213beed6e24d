/*
 * Forwards debounced clicks from views bound on the change-mobile screen to that activity's
 * onViewClicked handler; the view binding is kept but never read here.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ChangeMobileActivity;
import com.teltator.teacher.activity.ChangeMobileActivity_ViewBinding;

public class ChangeMobileClickListener extends DebouncingOnClickListener {
    public final ChangeMobileActivity_ViewBinding viewBinding;
    public final ChangeMobileActivity activity;

    public ChangeMobileClickListener(
            ChangeMobileActivity_ViewBinding viewBinding, ChangeMobileActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * The debouncing base owns onClick and calls doClick only for the first click of a burst; the
     * tapped view is passed so the activity can branch on it.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
