/*
 * Handles the feedback image grid. The add tile opens the activity's image picker. Delete removes
 * the entry at the given position from the selected media and refreshes the adapter. Tapping an
 * image opens the browser at that position.
 */
package app.feedback;

import android.view.View;

import com.teltator.teacher.feed_back.FeedBackBrowseActivity;
import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.adapter.FeedbackImageAdapter;
import app.workfile.model.FileSource;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageClickHandler implements FeedbackImageAdapter.FeedbackImageListener {

	public final FeedbackBookActivity activity;

	public FeedbackImageClickHandler(FeedbackBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddClick() {
		FeedbackBookActivity.getImagePicker(activity).show();
	}

	@Override
	public void onDeleteClick(int position) {
		FeedbackBookActivity.getSelectedMedia(activity).remove(position);
		FeedbackBookActivity.getImageAdapter(activity).notifyDataSetChanged();
	}

	@Override
	public void onItemClick(View v, int position) {
		List<String> images = new ArrayList<>();
		// Each entry's location is collected in list order, so the tapped position points to the
		// same image in the browser.
		for (FileSource source : (List<FileSource>) FeedbackBookActivity.getSelectedMedia(activity)) {
			images.add(source.getLocation());
		}
		FeedBackBrowseActivity.start(activity, position, images);
	}
}
