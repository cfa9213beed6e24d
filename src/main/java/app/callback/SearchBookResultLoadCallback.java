/*
 * Handles one page of book search results, for either a pull-to-refresh or a load-more. The
 * isRefresh flag decides which smartRefreshLayout indicator to finish and is passed on with the
 * items. Both failure paths call decrementPageNo; success does not.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.SearchBookResultActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.core.AppConfig;
import app.http.NetworkLoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class SearchBookResultLoadCallback extends NetworkLoadingObserver<TemplateBookCollectionDTO> {
    public final SearchBookResultActivity activity;
    public final boolean isRefresh;

    public SearchBookResultLoadCallback(SearchBookResultActivity activity, Activity hostActivity, boolean loading, boolean isRefresh) {
        super(hostActivity, loading);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    /**
     * super.onComplete runs first; then only the indicator matching this request is stopped.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        if (isRefresh) {
            activity.smartRefreshLayout.finishRefresh();
        } else {
            activity.smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The paging values pageNo, pageSize, total and pages are received but not read here.
     */
    @Override
    public void onSuccess(
            int code, String message, List<TemplateBookCollectionDTO> items,
            int pageNo, int pageSize, int total, int pages) {
        if (code == 0) {
            SearchBookResultActivity.invokeShowBookList(activity, message, items, isRefresh);
        } else {
            // The page counter is stepped back before the error is reported.
            SearchBookResultActivity.decrementPageNo(activity);
            AppConfig.handleError(activity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        // Transport errors step the page counter back the same way a non-zero code does, then show
        // a toast.
        SearchBookResultActivity.decrementPageNo(activity);
        ToastHelper.showError(activity.activity, error);
    }
}
