// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
// (com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener): told of a refresh
// (onRefresh) and of a load-more (onLoadMore).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
