/*
 * Generic select-tap callback for the new-work screen. Accepted taps go to toSelect along with the
 * tapped view.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity_ViewBinding;

public class NewArrangeWorkSelectClickListener extends DebouncingOnClickListener {
    public final NewArrangeWorkActivity activity;
    public final NewArrangeWorkActivity_ViewBinding binding;

    public NewArrangeWorkSelectClickListener(NewArrangeWorkActivity_ViewBinding binding, NewArrangeWorkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Every select listener on this screen calls toSelect, which picks its action from the
        // view.
        activity.toSelect(view);
    }
}
