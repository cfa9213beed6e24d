/*
 * RxJava consumer of errors with an empty body: any throwable passed to it is dropped, and nothing
 * is logged or shown.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

public class FeedbackErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

	public final FeedbackBookActivity activity;

	public FeedbackErrorConsumer(FeedbackBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
	}
}
