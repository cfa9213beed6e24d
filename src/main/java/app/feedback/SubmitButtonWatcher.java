/*
 * Watches one field of the feedback screen and recomputes the submit button's enabled state after
 * every edit, using this field and the content field.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.teltator.teacher.feed_back.FeedbackActivity;

public class SubmitButtonWatcher implements TextWatcher {

    private final FeedbackActivity activity;

    public SubmitButtonWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The watched field is checked untrimmed, so a single space satisfies it. The content is
     * trimmed before both checks, so whitespace-only content disables submit, while 500 characters
     * plus trailing spaces still passes; 501 non-space characters disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Submit needs a non-empty field here and a non-empty content of at most 500 characters
        activity.tvOK.setEnabled(
                s.length() > 0 && !TextUtils.isEmpty(activity.etContent.getText().toString().trim())
                        && activity.etContent.getText().toString().trim().length() <= 500);

    }
}
