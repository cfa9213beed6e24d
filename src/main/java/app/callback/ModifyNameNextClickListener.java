/*
 * Sends a debounced click on the modify-name screen to ModifyNameActivity.onViewClicked, passing
 * the clicked view along.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ModifyNameActivity;
import com.teltator.teacher.activity.ModifyNameActivity_ViewBinding;

public class ModifyNameNextClickListener extends DebouncingOnClickListener {
    private final ModifyNameActivity_ViewBinding binding;
    private final ModifyNameActivity activity;

    public ModifyNameNextClickListener(ModifyNameActivity_ViewBinding binding, ModifyNameActivity target) {
        this.binding = binding;
        activity = target;
    }

    /**
     * The base class runs this only when no earlier debounced click is still pending, so a double
     * tap does not submit twice.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
