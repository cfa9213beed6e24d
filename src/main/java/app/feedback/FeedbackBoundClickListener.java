/*
 * Debounced click listener that passes the clicked view to the feedback activity's onViewClicked.
 * The ButterKnife base class ignores clicks that arrive before its shared flag is re-enabled on
 * the main thread.
 */
package app.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.feed_back.FeedbackBookActivity;
import com.teltator.teacher.feed_back.FeedbackBookActivity_ViewBinding;

public class FeedbackBoundClickListener extends DebouncingOnClickListener {
	public final FeedbackBookActivity_ViewBinding binding;
	public final FeedbackBookActivity activity;

	public FeedbackBoundClickListener(FeedbackBookActivity_ViewBinding binding, FeedbackBookActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked(p0);
	}
}
