// Stand-in for SmartRefreshLayout's OnRefreshListener.
package com.scwang.smart.refresh.layout.listener;

import e.q.a.b.d.a.f_2;

public interface OnRefreshListener {
    void onRefresh(f_2 refreshLayout);
}
