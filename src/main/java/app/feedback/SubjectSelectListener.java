/*
 * Subject picker callbacks. Selecting a subject only stores its position on the activity.
 * Confirming writes the name of the subject at the stored index into the subject field, so
 * confirming before any selection uses whatever index the activity already holds.
 */
package app.feedback;

import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.picker.SubjectPickerView;

public class SubjectSelectListener implements SubjectPickerView.SubjectPickerListener {

	public final FeedbackBookActivity activity;

	public SubjectSelectListener(FeedbackBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubjectConfirmed() {
		SubjectDTO subject = FeedbackBookActivity.getSubjects(activity).get(FeedbackBookActivity.getSubjectIndex(activity));
		activity.etSubject.setText(subject.getName());
	}

	@Override
	public void onSubjectSelected(int position) {
		FeedbackBookActivity.setSubjectIndex(activity, position);
	}
}
