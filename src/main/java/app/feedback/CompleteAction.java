/*
 * An RxJava Action that keeps a FeedbackActivity reference; running it does no work and throws
 * nothing.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackActivity;

import io.reactivex.functions.Action;

public class CompleteAction implements Action {

    private final FeedbackActivity activity;

    public CompleteAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
    }
}
