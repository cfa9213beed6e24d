/*
 * Routes a debounced click on a cancel-account verification view to the activity's onViewClicked,
 * passing the clicked view so the activity can tell which control fired.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CancelAccountVerifyActivity;
import com.teltator.teacher.activity.CancelAccountVerifyActivity_ViewBinding;

public class CancelAccountVerifyClick extends DebouncingOnClickListener {
    public final CancelAccountVerifyActivity_ViewBinding binding;
    public final CancelAccountVerifyActivity activity;

    public CancelAccountVerifyClick(CancelAccountVerifyActivity_ViewBinding binding, CancelAccountVerifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's base class calls doClick only for clicks that are not rapid repeats, and the
     * view is forwarded unchanged.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
