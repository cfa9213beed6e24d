/*
 * Publish-now tap callback for the publish screen. The debouncing base class lets taps through one
 * at a time, and doClick hands the view to the activity.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity;
import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity_ViewBinding;

public class ArrangeWorkPublishNowClickListener extends DebouncingOnClickListener {
    public final ArrangeWorkPublishActivity activity;
    public final ArrangeWorkPublishActivity_ViewBinding binding;

    public ArrangeWorkPublishNowClickListener(ArrangeWorkPublishActivity_ViewBinding binding, ArrangeWorkPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // Goes through the same onViewClicked entry point as the other publish-screen buttons.
        activity.onViewClicked(view);
    }
}
