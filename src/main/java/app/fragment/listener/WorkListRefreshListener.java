package app.fragment.listener;

import com.teltator.teacher.fragment.WorkSituationsListFragment;

import e.q.a.b.d.a.f_2;
import e.q.a.b.d.d.h_2;

/**
 * Forwards both pull gestures to the fragment and keeps no state of its own.
 */
public class WorkListRefreshListener implements h_2 {

    public final WorkSituationsListFragment fragment;

    public WorkListRefreshListener(WorkSituationsListFragment fragment) {
        this.fragment = fragment;
    }

    // refresh
    @Override
    public void a(f_2 refresh) {
        WorkSituationsListFragment.triggerRefresh(fragment);
    }

    // load more
    @Override
    public void b(f_2 refresh) {
        WorkSituationsListFragment.triggerLoadMore(fragment);
    }
}
