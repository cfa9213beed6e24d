// Stand-in for SmartRefreshLayout's RefreshLayout interface
// (com.scwang.smart.refresh.layout.api.RefreshLayout), with the members the code calls.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout closeHeaderOrFooter();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
