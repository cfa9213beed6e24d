/*
 * A debounced click handler for the class detail binding, with the same behavior as
 * ClassDetailClickListener: each click that passes the debounce goes to
 * ClassDetailActivity.onViewClicked.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.class_manger.ClassDetailActivity_ViewBinding;

public class ClassDetailTapListener extends DebouncingOnClickListener {

    public final ClassDetailActivity_ViewBinding binding;
    public final ClassDetailActivity activity;

    public ClassDetailTapListener(ClassDetailActivity_ViewBinding binding, ClassDetailActivity activity2) {
        this.binding = binding;
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so the activity's handler chooses the action.
        activity.onViewClicked(view);
    }
}
