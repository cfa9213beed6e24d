/*
 * Forwards each finished edit to the feedback activity's word-count refresh; the two earlier
 * TextWatcher hooks stay empty.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

/**
 * Watches the book feedback's content field and refreshes the remaining-characters count on every
 * edit.
 */
public class ContentWatcher implements TextWatcher {
    public final FeedbackBookActivity activity;

    public ContentWatcher(FeedbackBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged fires once the Editable already holds the change, so any read of the
        // field from here sees the new text.
        activity.updateWordCount();
    }
}
