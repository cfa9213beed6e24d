/*
 * Debounced click listener that forwards join-class screen view clicks to the activity's
 * onViewClicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.JoinClassSubjectActivity;
import com.teltator.teacher.activity.JoinClassSubjectActivity_ViewBinding;

public class JoinClassSubjectOnClickListener extends DebouncingOnClickListener {
    public final JoinClassSubjectActivity_ViewBinding binding;
    public final JoinClassSubjectActivity activity;

    public JoinClassSubjectOnClickListener(JoinClassSubjectActivity_ViewBinding binding, JoinClassSubjectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base DebouncingOnClickListener suppresses rapid repeats, so each burst of taps reaches
     * onViewClicked once.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
