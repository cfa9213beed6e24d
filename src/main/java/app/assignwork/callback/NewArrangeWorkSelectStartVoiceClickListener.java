/*
 * Start-voice select callback for the new-work screen, holding the view binding and the activity.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity_ViewBinding;

public class NewArrangeWorkSelectStartVoiceClickListener extends DebouncingOnClickListener {
    public final NewArrangeWorkActivity activity;
    public final NewArrangeWorkActivity_ViewBinding binding;

    public NewArrangeWorkSelectStartVoiceClickListener(NewArrangeWorkActivity_ViewBinding binding, NewArrangeWorkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity's toSelect receives the view and decides the action from it, as for the
        // other select listeners.
        activity.toSelect(view);
    }
}
