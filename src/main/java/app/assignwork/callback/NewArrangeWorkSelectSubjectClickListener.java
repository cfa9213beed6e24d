/*
 * Subject select callback for the new-work screen. A debounced tap reaches doClick and is handed
 * to the activity.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity_ViewBinding;

public class NewArrangeWorkSelectSubjectClickListener extends DebouncingOnClickListener {
    public final NewArrangeWorkActivity activity;
    public final NewArrangeWorkActivity_ViewBinding binding;

    public NewArrangeWorkSelectSubjectClickListener(NewArrangeWorkActivity_ViewBinding binding, NewArrangeWorkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // toSelect picks the subject action by matching the view passed here.
        activity.toSelect(view);
    }
}
