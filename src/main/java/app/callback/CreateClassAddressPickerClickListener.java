/*
 * Forwards a debounced click to CreateClassActivity.onViewClicked, which the back and next
 * listeners also call; the view is the only thing that tells them apart.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassActivity_ViewBinding;

public class CreateClassAddressPickerClickListener extends DebouncingOnClickListener {
    public final CreateClassActivity_ViewBinding binding;
    public final CreateClassActivity activity;

    public CreateClassAddressPickerClickListener(CreateClassActivity_ViewBinding binding, CreateClassActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * The base class calls this only when no other debounced click is pending, so a double tap
     * does not open the picker twice.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
