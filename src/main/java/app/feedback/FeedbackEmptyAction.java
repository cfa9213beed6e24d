/*
 * RxJava Action whose run method does nothing, so passing it as a callback adds no behaviour.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

public class FeedbackEmptyAction implements io.reactivex.functions.Action {

	public final FeedbackBookActivity activity;

	public FeedbackEmptyAction(FeedbackBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() throws Exception {
	}
}
