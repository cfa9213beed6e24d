/*
 * Handles one page of template books for AllBookActivity, in either refresh or load-more mode,
 * chosen at construction. A zero code hands the records and the mode to onBooksLoaded. On any
 * other code, or on a transport error, the activity's page index is stepped back by one (3 becomes
 * 2) before the failure is reported. When the call completes, the matching indicator on the
 * activity's smartRefreshLayout is stopped.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.core.AppConfig;
import app.http.NetworkLoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class AllBookPageCallback extends NetworkLoadingObserver<TemplateBookCollectionDTO> {

    public final AllBookActivity activity3;
    /**
     * True means the pull-to-refresh indicator is finished on completion and the result is treated
     * as a refresh; false means the load-more indicator is finished instead.
     */
    public final boolean isRefresh;

    public AllBookPageCallback(AllBookActivity activity, Activity _activity, boolean showLoading, boolean isRefresh) {
        super(_activity, showLoading);
        this.activity3 = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (this.isRefresh) {
            this.activity3.smartRefreshLayout.finishRefresh();
            return;
        }
        this.activity3.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Only the code, message and records are used; total, current, size and pages are ignored
     * here.
     */
    @Override
    public void onSuccess(int code, String msg, List<TemplateBookCollectionDTO> records, int total, int current, int size, int pages) {
        if (code == 0) {
            AllBookActivity.onBooksLoaded(this.activity3, msg, records, this.isRefresh);
            return;
        }
        AllBookActivity activity = this.activity3;
        AllBookActivity.setPageIndex(activity, AllBookActivity.getPageIndex(activity) - 1);
        AppConfig.handleError(this.activity3.activity, Integer.valueOf(code), msg);
    }

    @Override
    public void onError(String msg) {
        AllBookActivity activity = this.activity3;
        // Same page rollback as a failed code, but the message goes to an error toast instead of
        // AppConfig.handleError.
        AllBookActivity.setPageIndex(activity, AllBookActivity.getPageIndex(activity) - 1);
        ToastHelper.showError(this.activity3.activity, msg);
    }
}
