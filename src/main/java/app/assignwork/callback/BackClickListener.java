/*
 * Routes taps on the back control to the activity's back() method.
 */
package app.assignwork.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity_ViewBinding;

public class BackClickListener extends DebouncingOnClickListener {

    public final NewArrangeWorkActivity activity;
    public final NewArrangeWorkActivity_ViewBinding binding;

    public BackClickListener(final NewArrangeWorkActivity_ViewBinding arrangeWorkActivityViewBinding, final NewArrangeWorkActivity arrangeWorkActivity) {
        this.binding = arrangeWorkActivityViewBinding;
        this.activity = arrangeWorkActivity;
    }

    /**
     * ButterKnife's debouncing base ignores a repeated click until it re-enables itself, so a
     * rapid double tap does not call back() twice.
     */
    @Override
    public void doClick(View v) {
        activity.back();
    }

}
