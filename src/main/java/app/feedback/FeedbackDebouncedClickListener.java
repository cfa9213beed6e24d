/*
 * Forwards each accepted click, with its view, to the feedback activity's onViewClicked.
 * ButterKnife's base class shares one flag across listeners, so a quick second click is dropped.
 */
package app.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.feed_back.FeedbackBookActivity;
import com.teltator.teacher.feed_back.FeedbackBookActivity_ViewBinding;

public class FeedbackDebouncedClickListener extends DebouncingOnClickListener {
	public final FeedbackBookActivity_ViewBinding binding;
	public final FeedbackBookActivity activity;

	public FeedbackDebouncedClickListener(FeedbackBookActivity_ViewBinding binding, FeedbackBookActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked(p0);
	}
}
