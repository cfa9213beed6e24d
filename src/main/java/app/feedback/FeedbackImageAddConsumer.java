/*
 * Receives a saved image path, wraps it as a file entry, appends it to the activity's selected
 * media and refreshes the image adapter. When autoSubmit is set, it also closes the image progress
 * dialog if that dialog is still showing.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.workfile.model.FileEntry;

import java.io.File;

public class FeedbackImageAddConsumer implements io.reactivex.functions.Consumer<String> {

	public final FeedbackBookActivity activity;
	public final boolean autoSubmit;

	public FeedbackImageAddConsumer(FeedbackBookActivity activity, boolean autoSubmit) {
		this.activity = activity;
		this.autoSubmit = autoSubmit;
	}

	@Override
	public void accept(String file) throws Exception {
		FeedbackBookActivity.getSelectedMedia(activity).add(new FileEntry(new File(file)));
		FeedbackBookActivity.getImageAdapter(activity).notifyDataSetChanged();
		if (autoSubmit && FeedbackBookActivity.getImageProgressHud(activity).isShowing()) {
			FeedbackBookActivity.getImageProgressHud(activity).dismiss();
		}
	}
}
