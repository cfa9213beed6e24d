/*
 * Voice select callback for the new-work screen that forwards accepted taps to the activity.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity_ViewBinding;

public class NewArrangeWorkSelectVoiceClickListener extends DebouncingOnClickListener {
    public final NewArrangeWorkActivity activity;
    public final NewArrangeWorkActivity_ViewBinding binding;

    public NewArrangeWorkSelectVoiceClickListener(NewArrangeWorkActivity_ViewBinding binding, NewArrangeWorkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // toSelect handles all select rows on this screen and reads the view to choose the action.
        activity.toSelect(view);
    }
}
