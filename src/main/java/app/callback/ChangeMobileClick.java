/*
 * Forwards a debounced click on a change-mobile view to the activity's onViewClicked along with
 * the clicked view, so the activity can branch on which control fired.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ChangeMobileActivity;
import com.teltator.teacher.activity.ChangeMobileActivity_ViewBinding;

public class ChangeMobileClick extends DebouncingOnClickListener {
    public final ChangeMobileActivity_ViewBinding binding;
    public final ChangeMobileActivity activity;

    public ChangeMobileClick(ChangeMobileActivity_ViewBinding binding, ChangeMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife invokes this only for clicks that are not rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
