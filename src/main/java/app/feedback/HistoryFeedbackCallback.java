/*
 * Receives one page of feedback history. On code 0 the rows are placed in the adapter and the
 * empty view is updated; any other code shows the message as a toast. In both cases the refresh
 * and load-more spinners stop, load-more is re-enabled only while more pages remain, and an event
 * naming MineFragment is posted. On failure the error is shown. For a load-more, the activity's
 * page counter is also stepped back and held at 0 or above, so the same page can be requested
 * again.
 */
package app.feedback;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.HistoryFeedBackVo;
import com.teltator.teacher.feed_back.HistoryFeedBackActivity;
import com.teltator.teacher.fragment.MineFragment;

import app.event.UrlListHolder;
import app.http.PagedLoadingCallback;
import app.util.ToastHelper;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryFeedbackCallback extends PagedLoadingCallback<HistoryFeedBackVo> {

	public final HistoryFeedBackActivity historyActivity;
	public final boolean loadMore;

	public HistoryFeedbackCallback(HistoryFeedBackActivity historyActivity, Activity activity, boolean showLoading, boolean loadMore) {
		super(activity, showLoading);
		this.historyActivity = historyActivity;
		this.loadMore = loadMore;
	}

	@Override
	public void onComplete() {
		super.onComplete();
		historyActivity.llSmartRefreshLayout.finishRefresh();
		historyActivity.llSmartRefreshLayout.finishLoadMore();
	}

	@Override
	public void onSuccess(int code, String msg, List<HistoryFeedBackVo> data, int total, int page, int pageSize, int pageCount) {
		if (code == 0) {
			// A refresh replaces the rows with setNewData; loadMore appends data with addData.
			if (loadMore) {
				HistoryFeedBackActivity.getAdapter(historyActivity).addData(data);
			} else {
				HistoryFeedBackActivity.getAdapter(historyActivity).setNewData(data);
			}
			HistoryFeedBackActivity.updateEmptyViewFor(historyActivity);
		} else {
			ToastHelper.showInfo(HistoryFeedBackActivity.getInfoActivity(historyActivity), msg);
		}
		historyActivity.llSmartRefreshLayout.finishRefresh();
		historyActivity.llSmartRefreshLayout.finishLoadMore();
		// On page 3 of 3, 3 < 3 is false and load-more turns off; on page 2 of 3 it stays on.
		historyActivity.llSmartRefreshLayout.setEnableLoadMore(page < pageCount);
		EventBus.getDefault().post(new UrlListHolder(Arrays.asList(MineFragment.class.getSimpleName())));
	}

	@Override
	public void onError(String message) {
		ToastHelper.showError(HistoryFeedBackActivity.getErrorActivity(historyActivity), message);
		if (loadMore) {
			HistoryFeedBackActivity.decrementPage(historyActivity);
			if (HistoryFeedBackActivity.getPage(historyActivity) <= 0) {
				HistoryFeedBackActivity.setPage(historyActivity, 0);
			}
		}
	}
}
