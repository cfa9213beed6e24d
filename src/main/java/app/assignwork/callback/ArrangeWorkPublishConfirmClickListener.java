/*
 * Confirm-tap callback for the publish screen, keeping the view binding and the activity it
 * reports to.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity;
import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity_ViewBinding;

public class ArrangeWorkPublishConfirmClickListener extends DebouncingOnClickListener {
    public final ArrangeWorkPublishActivity activity;
    public final ArrangeWorkPublishActivity_ViewBinding binding;

    public ArrangeWorkPublishConfirmClickListener(ArrangeWorkPublishActivity_ViewBinding binding, ArrangeWorkPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // Shares onViewClicked with the other publish-screen listeners; the view shows which
        // button was tapped.
        activity.onViewClicked(view);
    }
}
