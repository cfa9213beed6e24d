/*
 * Click callback for the publish screen. The debouncing base class passes accepted taps to
 * doClick, which forwards the view to the activity.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity;
import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity_ViewBinding;

public class ArrangeWorkPublishClickListener extends DebouncingOnClickListener {
    public final ArrangeWorkPublishActivity activity;
    public final ArrangeWorkPublishActivity_ViewBinding binding;

    public ArrangeWorkPublishClickListener(ArrangeWorkPublishActivity_ViewBinding binding, ArrangeWorkPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The confirm and publish-now listeners call onViewClicked too, so it tells this button
        // apart by the view argument.
        activity.onViewClicked(view);
    }
}
