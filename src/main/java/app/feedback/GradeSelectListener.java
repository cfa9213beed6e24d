/*
 * Connects the grade selection popup to the book feedback screen. A selection stores the chosen
 * index. A change notification writes the name of the grade at that index into the grade field.
 */
package app.feedback;

import com.teltator.teacher.model.GradeBean;
import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.picker.SelectionPopup;

public class GradeSelectListener implements SelectionPopup.SelectionListener {

    private final FeedbackBookActivity activity;

    public GradeSelectListener(FeedbackBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGradeChanged() {
        // This depends on onGradeSelected having stored a position that is valid in the current
        // grade list.
        GradeBean grade = FeedbackBookActivity.getGrades(activity).get(FeedbackBookActivity.getGradeIndex(activity));
        activity.etGrade.setText(grade.getName());
    }

    @Override
    public void onGradeSelected(int position) {
        FeedbackBookActivity.setGradeIndex(activity, position);
    }
}
