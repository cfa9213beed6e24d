/*
 * Sends a debounced click to SearchBookResultActivity.onViewClicked, passing the clicked view
 * along so the activity receives it unchanged.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.SearchBookResultActivity;
import com.teltator.teacher.activity.SearchBookResultActivity_ViewBinding;

public class SearchBookResultFeedbackClickListener extends DebouncingOnClickListener {
    public final SearchBookResultActivity_ViewBinding binding;
    public final SearchBookResultActivity activity;

    public SearchBookResultFeedbackClickListener(SearchBookResultActivity_ViewBinding binding, SearchBookResultActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    /**
     * Called by ButterKnife's base class only while no other debounced click is pending, so a
     * double tap does not open feedback twice.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
