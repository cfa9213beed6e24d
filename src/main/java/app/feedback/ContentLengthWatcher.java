/*
 * Watches the feedback content field and, on each edit, decides whether submit is allowed, then
 * refreshes the character count.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.teltator.teacher.feed_back.FeedbackActivity;

import app.util.ToastHelper;

public class ContentLengthWatcher implements TextWatcher {

    private final FeedbackActivity activity;

    public ContentLengthWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The checks run in order. Empty content disables submit. Content over 500 characters, for
        // example 501, shows an info toast and disables it. Otherwise the trimmed mobile text
        // decides.
        if (s.length() == 0) {
            activity.tvOK.setEnabled(false);
        } else if (s.length() > 500) {
            ToastHelper.showInfo(FeedbackActivity.getHostActivity(activity), "最多可以输入500个字符的意见");
            activity.tvOK.setEnabled(false);
        } else if (!TextUtils.isEmpty(activity.etMobile.getText().toString().trim())) {
            activity.tvOK.setEnabled(true);
        } else {
            activity.tvOK.setEnabled(false);
        }
        // The count refresh runs after every branch, so the counter follows each edit.
        FeedbackActivity.refreshCount(activity);

    }

}
