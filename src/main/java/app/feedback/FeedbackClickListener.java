/*
 * A debounced click listener that routes a bound view's clicks to the activity's onViewClicked.
 * The debouncing base class drops further clicks until it re-enables itself, so a rapid double tap
 * produces one call.
 */
package app.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.feed_back.FeedbackActivity;
import com.teltator.teacher.feed_back.FeedbackActivity_ViewBinding;

public class FeedbackClickListener extends DebouncingOnClickListener {
    private final FeedbackActivity_ViewBinding binding;
    private final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity feedbackActivity) {
        this.binding = binding;
        this.activity = feedbackActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
