/*
 * Handles one page of teacher works for HomeFragment. A first load replaces the adapter's list and
 * a load-more appends to it, both tagged with the fragment's current class id. The loading flag
 * and the refresh and load-more animations are cleared on success and in onComplete.
 */
package app.classmanager;

import android.app.Activity;

import app.http.PagedLoadingCallback;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.home.HomeFragment;

import java.util.List;

public class HomeWorkCallback extends PagedLoadingCallback<V2TeacherWork> {
    public final HomeFragment fragment;
    public final boolean loadMore;

    public HomeWorkCallback(HomeFragment fragment, Activity activity, boolean showLoading, boolean loadMore) {
        super(activity, showLoading);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        HomeFragment.setLoading(fragment, false);
        fragment.llSmartRefreshLayout.finishRefresh();
        fragment.llSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(int rs, String msg, List<V2TeacherWork> data, int curPage, int curSize, int totalSize, int totalPage) {
        HomeFragment.setLoading(fragment, false);
        // hasNext also decides whether the layout allows another load-more, so it is computed
        // before the rs check and applied even when rs is non-zero.
        boolean hasNext = curSize < totalPage;
        if (rs == 0) {
            if (loadMore) {
                HomeFragment.getWorkAdapter(fragment).appendWorks(data, HomeFragment.getClassId(fragment), hasNext);
            } else {
                HomeFragment.getWorkAdapter(fragment).setWorks(data, HomeFragment.getClassId(fragment), hasNext);
            }
            HomeFragment.updateEmptyState(fragment);
        } else {
            ToastHelper.showInfo(fragment.getActivity(), msg);
        }
        fragment.llSmartRefreshLayout.finishRefresh();
        fragment.llSmartRefreshLayout.finishLoadMore();
        fragment.llSmartRefreshLayout.setEnableLoadMore(hasNext);
    }

    @Override
    public void onError(String ex) {
        ToastHelper.showError(fragment.getActivity(), ex);
        // A failed load-more steps the page back by one, with a floor of 0: page 0 becomes -1 and
        // is reset to 0.
        if (loadMore) {
            HomeFragment.decrementPage(fragment);
            if (HomeFragment.getPage(fragment) <= 0) {
                HomeFragment.setPage(fragment, 0);
            }
        }
    }
}
