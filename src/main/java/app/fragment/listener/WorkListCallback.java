/*
 * Handles one page of the work-list request for WorkSituationsListFragment, with loadMore marking
 * whether it appends rather than replaces. On completion it stops the matching refresh or
 * load-more indicator. A zero status passes the page's items to callAddWorks with the same flag. A
 * nonzero status or a transport error lowers the fragment's page number by one, for example from 3
 * to 2, and reports the problem through AppConfig.handleError or an error toast respectively.
 */
package app.fragment.listener;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.WorkDTO;
import com.teltator.teacher.fragment.WorkSituationsListFragment;
import com.teltator.teacher.model.PageResult;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class WorkListCallback extends LoadingObserver<PageResult<WorkDTO>> {

    public final WorkSituationsListFragment fragment;
    /**
     * The same flag used for the request decides which indicator is stopped and how items are
     * added.
     */
    public final boolean loadMore;

    public WorkListCallback(WorkSituationsListFragment fragment,
                            Activity activity, boolean showSuccess, boolean loadMore) {
        super(activity, showSuccess);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // SmartRefreshLayout keeps separate refresh and load-more states, so the finish call must
        // match the operation that started.
        if (!loadMore) {
            fragment.llSmartRefreshLayout.finishRefresh();
        } else {
            fragment.llSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int statusCode, String message, PageResult<WorkDTO> data) {
        if (statusCode == 0) {
            WorkSituationsListFragment.callAddWorks(fragment, data.getData(), loadMore);
        } else {
            // Rolling the page counter back means the next load-more requests the failed page
            // number again.
            WorkSituationsListFragment.setPageNo(fragment, WorkSituationsListFragment.getPageNo(fragment) - 1);
            AppConfig.handleError(fragment.getActivity(), statusCode, message);
        }
    }

    @Override
    public void onError(String msg) {
        // The base class handles the error first, then the page counter is rolled back as on a
        // failed status.
        super.onError(msg);
        WorkSituationsListFragment.setPageNo(fragment, WorkSituationsListFragment.getPageNo(fragment) - 1);
        ToastHelper.showError(fragment.getActivity(), msg);
    }
}
