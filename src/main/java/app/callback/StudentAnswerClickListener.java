/*
 * Click listener for StudentAnswerActivity. Each click it accepts calls onViewClicked with no
 * arguments, so the activity is not told which view was tapped. The Butter Knife base class
 * filters out rapid repeat clicks.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.StudentAnswerActivity;
import com.teltator.teacher.activity.StudentAnswerActivity_ViewBinding;

public class StudentAnswerClickListener extends DebouncingOnClickListener {
    public final StudentAnswerActivity_ViewBinding binding;
    public final StudentAnswerActivity activity;

    public StudentAnswerClickListener(StudentAnswerActivity_ViewBinding binding, StudentAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
