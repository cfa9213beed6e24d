// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
// (com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener), under the name the code
// uses: a = onRefresh, b = onLoadMore.
package e.q.a.b.d.d;

import e.q.a.b.d.a.f_2;

public interface h_2 {
    void a(f_2 refreshLayout);

    void b(f_2 refreshLayout);
}
