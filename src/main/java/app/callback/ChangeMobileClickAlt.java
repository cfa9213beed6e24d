/*
 * Passes a debounced click on a change-mobile view to the activity's onViewClicked, together with
 * the view, so the activity can branch on the control.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ChangeMobileActivity;
import com.teltator.teacher.activity.ChangeMobileActivity_ViewBinding;

public class ChangeMobileClickAlt extends DebouncingOnClickListener {
    public final ChangeMobileActivity_ViewBinding binding;
    public final ChangeMobileActivity activity;

    public ChangeMobileClickAlt(ChangeMobileActivity_ViewBinding binding, ChangeMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife reaches this only when the click is not a rapid repeat.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
