package app.feedback;

import com.teltator.teacher.feed_back.FeedbackActivity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava consumer of Throwable that keeps a FeedbackActivity reference; accept ignores the
 * error and returns normally.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    private final FeedbackActivity activity;

    public ErrorConsumer(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable err) throws Exception {
    }
}
