/*
 * Connects the refresh layout's pull-down and pull-up gestures to the history activity's page
 * loader, so both gestures go through one loading path.
 */
package app.feedback;

import com.teltator.teacher.feed_back.HistoryFeedBackActivity;

public class HistoryRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

	public final HistoryFeedBackActivity activity;

	public HistoryRefreshListener(HistoryFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		// onRefresh passes false and onLoadMore passes true to loadPageFor; only that flag differs.
		HistoryFeedBackActivity.loadPageFor(activity, false);
	}

	@Override
	public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		HistoryFeedBackActivity.loadPageFor(activity, true);
	}
}
