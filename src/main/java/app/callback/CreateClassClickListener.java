/*
 * Click listener that passes each click it accepts on to CreateClassActivity.onViewClicked, along
 * with the tapped view. The Butter Knife base class filters out rapid repeat clicks before doClick
 * runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassActivity_ViewBinding;

public class CreateClassClickListener extends DebouncingOnClickListener {
    public final CreateClassActivity_ViewBinding binding;
    public final CreateClassActivity activity;

    public CreateClassClickListener(CreateClassActivity_ViewBinding binding, CreateClassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
