package app.classmanager;

import com.teltator.teacher.home.HomeFragment;

import e.q.a.b.d.a.f_2;
import e.q.a.b.d.d.h_2;

public class HomeRefreshListener implements h_2 {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks only call loadWorks, differing in the flag: a passes false and b passes true.
     * The layout argument is ignored.
     */
    @Override
    public void a(f_2 refreshLayout) {
        fragment.loadWorks(false);
    }

    @Override
    public void b(f_2 refreshLayout) {
        fragment.loadWorks(true);
    }
}
