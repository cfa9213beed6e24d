package app.classmanager;

import com.teltator.teacher.home.HomeFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeRefreshListener implements OnRefreshLoadMoreListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks only call loadWorks, differing in the flag: onRefresh passes false and
     * onLoadMore passes true.
     * The layout argument is ignored.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadWorks(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadWorks(true);
    }
}
