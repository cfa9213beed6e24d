package app.feedback;

import com.teltator.teacher.feed_back.FeedBackBrowseActivity;
import com.teltator.teacher.feed_back.HistoryFeedBackActivity;

import java.util.List;

public class HistoryBrowseListener implements FeedbackAdapter.ImageListener {

	public final HistoryFeedBackActivity activity;

	public HistoryBrowseListener(HistoryFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImagesClick(int index, List<String> uris) {
		// Opens the browser at the tapped index with the URI list passed through unchanged.
		FeedBackBrowseActivity.start(activity, index, uris);
	}
}
