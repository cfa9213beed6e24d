package app.fragment.listener;

import com.teltator.teacher.fragment.WorkSituationsListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Connects the refresh layout's pull-down and pull-up gestures to WorkSituationsListFragment's
 * static triggerRefresh and triggerLoadMore hooks.
 */
public class WorkListRefreshListener implements OnRefreshLoadMoreListener {

    public final WorkSituationsListFragment fragment;

    public WorkListRefreshListener(WorkSituationsListFragment fragment) {
        this.fragment = fragment;
    }

    // refresh
    @Override
    public void onRefresh(RefreshLayout refresh) {
        // The matching finishRefresh is called in WorkListCallback.onComplete when its loadMore is
        // false.
        WorkSituationsListFragment.triggerRefresh(fragment);
    }

    // load more
    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // finishLoadMore in WorkListCallback.onComplete ends this state when its loadMore is true.
        WorkSituationsListFragment.triggerLoadMore(fragment);
    }
}
