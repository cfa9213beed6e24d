package app.feedback;

import com.teltator.teacher.feed_back.FeedBackBrowseActivity;
import com.teltator.teacher.feed_back.HistoryFeedBackActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;

public class HistoryBrowseListener implements FeedbackAdapter.ImageListener {

	public final HistoryFeedBackActivity activity;

	public HistoryBrowseListener(HistoryFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImagesClick(int index, List<String> uris) {
		// Opens the browser at the tapped index. The list holds the server's paths; the browser
		// loads whole URLs, as the thumbnails do.
		List<String> urls = new ArrayList<>();
		for (String uri : uris) {
			urls.add(AppConfig.toOssUrl(uri));
		}
		FeedBackBrowseActivity.start(activity, index, urls);
	}
}
