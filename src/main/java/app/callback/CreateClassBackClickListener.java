/*
 * Sends a debounced click to CreateClassActivity.onViewClicked, the handler shared with the
 * address-picker and next listeners; the clicked view is passed on.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassActivity_ViewBinding;

public class CreateClassBackClickListener extends DebouncingOnClickListener {
    private final CreateClassActivity_ViewBinding binding;
    private final CreateClassActivity activity;

    public CreateClassBackClickListener(CreateClassActivity_ViewBinding binding, CreateClassActivity target) {
        this.binding = binding;
        activity = target;
    }

    /**
     * Reached only through the base class's debounce check, so a rapid second tap is ignored.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
