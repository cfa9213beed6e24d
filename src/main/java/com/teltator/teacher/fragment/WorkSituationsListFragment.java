/*
 * Shows one pager page: a paged list of work for a single class, or for all classes, within an
 * optional date range taken from the fragment arguments. refresh loads page 1 and loadMore the
 * next page, twenty items each. WorkListRefreshListener triggers these through the static
 * accessors, and each request goes through WorkListCallback, which is given this fragment.
 * addWorks merges results into works, the list the adapter shows, and updateEmptyView shows the
 * no-work text while that list is empty.
 */
package com.teltator.teacher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.WorkSituationActivity;
import com.teltator.teacher.basemodule.dto.WorkDTO;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.WorkSituationAdapter;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.fragment.listener.WorkListRefreshListener;
import app.fragment.listener.WorkListCallback;
import app.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class WorkSituationsListFragment extends BaseFragment {
    public WorkSituationAdapter adapter;

    /**
     * Null means no class filter, which matches the "全部" page.
     */
    public Long classId;
    public String startTime, endTime;
    /**
     * 0 means nothing has been requested yet; after a refresh pages count from 1.
     */
    public int pageNo = 0;
    public List<WorkDTO> works = new ArrayList<>();

    // Accessors for the listeners and callbacks in app.fragment.listener.
    public static int getPageNo(WorkSituationsListFragment f) { return f.pageNo; }
    public static void setPageNo(WorkSituationsListFragment f, int pageNo) { f.pageNo = pageNo; }
    public static void triggerRefresh(WorkSituationsListFragment f) { f.refresh(); }
    public static void triggerLoadMore(WorkSituationsListFragment f) { f.loadMore(); }
    public static void callAddWorks(WorkSituationsListFragment f, List<WorkDTO> data, boolean loadMore) { f.addWorks(data, loadMore); }

    @BindView(R.id.llSmartRefreshLayout)
    public SmartRefreshLayout llSmartRefreshLayout;
    @BindView(R.id.rvWorkList)
    public RecyclerView rvWorkList;
    @BindView(R.id.tvNoWork)
    public TextView tvNoWork;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_situations_list;
    }

    @Override
    public void initData(View parentView) {
        // The -1 default and the "全部" id both become null, so the request has no class filter.
        classId = getArguments().getLong("classId", -1L);
        if (classId == -1L) {
            classId = null;
        }
        startTime = getArguments().getString("startTime", null);
        endTime = getArguments().getString("endTime", null);

        // Only the first initData loads data; a later call with pageNo already set keeps the
        // current list.
        if (pageNo == 0) {
            refresh();
        }

        updateEmptyView();
    }

    @Override
    public void handleUpdateEvent(UrlListHolder urlListHolder) {
    }

    @Override
    public void bindListeners(View root) {

    }

    @Override
    public void initViews(View root) {
        llSmartRefreshLayout.setOnRefreshLoadMoreListener(new WorkListRefreshListener(this));

        rvWorkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkSituationAdapter(getActivity(), works, classWork -> {
            WorkSituationActivity.start(getActivity(), classWork.getId(),
                    AppConfig.formatDate(classWork.getAssignTime(), classWork.getName()));
        });
        rvWorkList.setAdapter(adapter);
    }

    public final void refresh() {
        pageNo = 1;
        // The page size is fixed at 20.
        requestWorks(classId, startTime, endTime, (long)pageNo, 20L, false);
    }

    public final void loadMore() {
        // The page number goes up before the request is sent.
        pageNo += 1;
        requestWorks(classId, startTime, endTime, (long)pageNo, 20L, true);
    }

    public final void requestWorks(Long classId, String startTime, String endTime, Long pageNo, Long pageSize, boolean loadMore) {
        ApiClient.getInstance().fetchWorkPage(
                classId, startTime, endTime, pageNo, pageSize,
                new WorkListCallback(this, getActivity(), false, loadMore));
    }

    /**
     * A refresh replaces the list and a load more appends to it; items of type 2 are always left
     * out.
     */
    public final void addWorks(List<WorkDTO> data, boolean loadMore) {
        if (!loadMore) {
            works.clear();
        }
        for (WorkDTO workDTO : data) {
            if (workDTO.getType() != 2) {
                works.add(workDTO);
            }
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public final void updateEmptyView() {
        // Reads the adapter's count, which reflects works after the notify.
        if (adapter.getItemCount() == 0) {
            tvNoWork.setVisibility(View.VISIBLE);
        } else {
            tvNoWork.setVisibility(View.GONE);
        }
    }
}
