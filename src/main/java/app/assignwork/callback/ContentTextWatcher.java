package app.assignwork.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;

/**
 * Keeps the activity's work explanation in step with the text field. Text the user changed is no
 * longer the text the review flagged, so its violation mark is cleared, as setContentText does;
 * text set from content itself (refreshUi, setContentText) keeps the mark.
 */
public class ContentTextWatcher implements TextWatcher {
    public final NewArrangeWorkActivity activity;

    public ContentTextWatcher(NewArrangeWorkActivity activity) {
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
        String text = s.toString();
        boolean changed = !text.equals(activity.content);
        activity.content = text;
        if (changed && activity.isTextViolation) {
            activity.isTextViolation = false;
            activity.tvContent.setBackgroundResource(R.drawable.bg_corner_gray);
            activity.tvContentError.setVisibility(View.GONE);
        }
    }
}
