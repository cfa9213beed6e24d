/*
 * Sends a debounced click on a cancel-account verification view to the activity's onViewClicked,
 * handing over the clicked view so one handler can serve several controls.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CancelAccountVerifyActivity;
import com.teltator.teacher.activity.CancelAccountVerifyActivity_ViewBinding;

public class CancelAccountVerifyClickAlt extends DebouncingOnClickListener {
    public final CancelAccountVerifyActivity_ViewBinding binding;
    public final CancelAccountVerifyActivity activity;

    public CancelAccountVerifyClickAlt(CancelAccountVerifyActivity_ViewBinding binding, CancelAccountVerifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached through ButterKnife's onClick only when the click is not a rapid repeat of the
     * previous one.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
