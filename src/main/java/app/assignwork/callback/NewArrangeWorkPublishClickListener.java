/*
 * Publish-tap callback for the new-work screen. After the debouncing base class accepts a tap,
 * doClick starts publishing through the activity's toPublishWork.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity_ViewBinding;

public class NewArrangeWorkPublishClickListener extends DebouncingOnClickListener {
    public final NewArrangeWorkActivity activity;
    public final NewArrangeWorkActivity_ViewBinding binding;

    public NewArrangeWorkPublishClickListener(NewArrangeWorkActivity_ViewBinding binding, NewArrangeWorkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Unlike the select listeners, the tapped view is not passed on; toPublishWork takes no
        // argument.
        activity.toPublishWork();
    }
}
