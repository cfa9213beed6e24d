/*
 * Debounced click listener that calls the history activity's onViewClicked without passing the
 * view, so the handler cannot tell which view was clicked. ButterKnife's shared flag drops rapid
 * repeated clicks.
 */
package app.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.feed_back.HistoryFeedBackActivity;
import com.teltator.teacher.feed_back.HistoryFeedBackActivity_ViewBinding;

public class HistoryClickListener extends DebouncingOnClickListener {
	public final HistoryFeedBackActivity_ViewBinding binding;
	public final HistoryFeedBackActivity activity;

	public HistoryClickListener(HistoryFeedBackActivity_ViewBinding binding, HistoryFeedBackActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked();
	}
}
