// Stand-in for SmartRefreshLayout's RefreshLayout interface
// (com.scwang.smart.refresh.layout.api.RefreshLayout), under the name the code uses, with the
// members the code calls.
package e.q.a.b.d.a;

public interface f_2 {
    f_2 setPrimaryColorsId(int... primaryColorId);

    f_2 finishRefresh();

    f_2 finishLoadMore();

    f_2 closeHeaderOrFooter();

    f_2 setEnableLoadMore(boolean enabled);
}
