/*
 * Forwards a debounced click to CreateClassActivity.onViewClicked, the handler the back and
 * address-picker listeners share; the clicked view is passed unchanged.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassActivity_ViewBinding;

public class CreateClassNextClickListener extends DebouncingOnClickListener {
    public final CreateClassActivity_ViewBinding binding;
    public final CreateClassActivity activity;

    public CreateClassNextClickListener(CreateClassActivity_ViewBinding binding, CreateClassActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * The base class lets this run only when no earlier debounced click is pending, so a double
     * tap moves on once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
