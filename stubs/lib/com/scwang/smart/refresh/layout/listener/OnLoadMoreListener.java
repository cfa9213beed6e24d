// Stand-in for SmartRefreshLayout's OnLoadMoreListener.
package com.scwang.smart.refresh.layout.listener;

import e.q.a.b.d.a.f_2;

public interface OnLoadMoreListener {
    void onLoadMore(f_2 refreshLayout);
}
