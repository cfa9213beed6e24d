/*
 * Debounced click listener for the search-result activity's views that delegates to onViewClicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.SearchBookResultActivity;
import com.teltator.teacher.activity.SearchBookResultActivity_ViewBinding;

public class SearchBookResultTapListener extends DebouncingOnClickListener {
    public final SearchBookResultActivity_ViewBinding binding;
    public final SearchBookResultActivity activity;

    public SearchBookResultTapListener(SearchBookResultActivity_ViewBinding binding,
                                       SearchBookResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps arriving within the debounce window after an accepted tap are dropped by the base
     * class.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
