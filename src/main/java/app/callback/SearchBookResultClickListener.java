/*
 * Debounced listener that passes clicks on the search-result screen's bound views to
 * onViewClicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.SearchBookResultActivity;
import com.teltator.teacher.activity.SearchBookResultActivity_ViewBinding;

public class SearchBookResultClickListener extends DebouncingOnClickListener {
    public final SearchBookResultActivity_ViewBinding binding;
    public final SearchBookResultActivity activity;

    public SearchBookResultClickListener(SearchBookResultActivity_ViewBinding binding, SearchBookResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The DebouncingOnClickListener base ignores taps until it re-enables, then calls this with
     * the tapped view.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
