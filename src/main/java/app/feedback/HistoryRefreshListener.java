package app.feedback;

import com.teltator.teacher.feed_back.HistoryFeedBackActivity;

public class HistoryRefreshListener implements e.q.a.b.d.d.h_2 {

	public final HistoryFeedBackActivity activity;

	public HistoryRefreshListener(HistoryFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(e.q.a.b.d.a.f_2 refreshLayout) {
		// a passes false and b passes true to loadPageFor; only that flag differs.
		HistoryFeedBackActivity.loadPageFor(activity, false);
	}

	@Override
	public void b(e.q.a.b.d.a.f_2 refreshLayout) {
		HistoryFeedBackActivity.loadPageFor(activity, true);
	}
}
