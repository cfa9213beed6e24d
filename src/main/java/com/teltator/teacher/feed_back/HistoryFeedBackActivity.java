/*
 * Shows the feedback entries returned by FeedbackApi.listFeedback as a paged list with
 * pull-to-refresh. initViews creates the adapter and disables load-more. initListener attaches
 * HistoryRefreshListener and HistoryBrowseListener, and initData fetches page 1. loadPage keeps
 * the page counter and sends each response to HistoryFeedbackCallback. That callback reaches the
 * adapter, the empty view and the counter through the static accessors.
 */
package com.teltator.teacher.feed_back;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.feedback.FeedbackAdapter;
import app.feedback.HistoryBrowseListener;
import app.feedback.HistoryFeedbackCallback;
import app.feedback.HistoryRefreshListener;
import app.http.FeedbackApi;
import app.http.ServiceApiClient;
import app.ui.StatusBarUtils;

public class HistoryFeedBackActivity extends BaseActivity {


    @BindView(R.id.tvNoWork)
    public TextView tvNoWork;
    @BindView(R.id.rvHistoryFeedBackList)
    public RecyclerView rvHistoryFeedBackList;
    @BindView(R.id.llSmartRefreshLayout)
    public SmartRefreshLayout llSmartRefreshLayout;

    /**
     * A 1-based page number. loadPage advances it on load-more and resets it to 1 on refresh, and
     * decrementPage lets it be stepped back.
     */
    public int page = 1;
    /**
     * Each request asks for 20 entries.
     */
    public int pageSize = 20;

    public FeedbackAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryFeedBackActivity.class));
    }

    @Override
    public void handleUpdateData(UrlListHolder urlHolder) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_feed_back;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An opaque ARGB colour: alpha ff followed by F5F5F9.
        int statusBarColor = 0xffF5F5F9;
        StatusBarUtils.setStatusBarColor(this, statusBarColor);
    }

    @Override
    public void initData() {

        // false starts from page 1.
        loadPage(false);
    }

    @Override
    public void initListener() {
        // Needs adapter from initViews, so initViews has to run before initListener.
        llSmartRefreshLayout.setOnRefreshLoadMoreListener(new HistoryRefreshListener(this));
        adapter.setImageListener(new HistoryBrowseListener(this));
    }

    @Override
    public void initViews() {
        adapter = new FeedbackAdapter();

        rvHistoryFeedBackList.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryFeedBackList.setAdapter(adapter);

        // Load-more starts disabled, so only pull-to-refresh works until setEnableLoadMore(true)
        // is called.
        llSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Shows tvNoWork when the adapter has no data, counting a null list as empty, and hides it
     * otherwise.
     */
    public final void updateEmptyView() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            tvNoWork.setVisibility(View.VISIBLE);
        } else {
            tvNoWork.setVisibility(View.GONE);
        }
    }

    /**
     * With loadMore true the page advances, for example from 1 to 2; with false it goes back to 1.
     * enqueue returns before the response arrives. loadMore is passed to the callback so it knows
     * which kind of load it is answering.
     */
    public final void loadPage(boolean loadMore) {

        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        ServiceApiClient.getInstance().create2(FeedbackApi.class).listFeedback(page, pageSize)
                .enqueue(new HistoryFeedbackCallback(this, activity, false, loadMore));
    }

    @OnClick({R.id.llBack})
    public void onViewClicked() {

        // Ignores taps that follow too quickly after a previous one.
        if (AppConfig.isFastClick()) {
            return;
        }
        finish();
    }

    // Static accessors that HistoryFeedbackCallback and HistoryRefreshListener call with this activity.
    public static FeedbackAdapter getAdapter(HistoryFeedBackActivity a) { return a.adapter; }
    public static void updateEmptyViewFor(HistoryFeedBackActivity a) { a.updateEmptyView(); }
    public static void loadPageFor(HistoryFeedBackActivity a, boolean loadMore) { a.loadPage(loadMore); }
    public static int getPage(HistoryFeedBackActivity a) { return a.page; }
    public static void setPage(HistoryFeedBackActivity a, int page) { a.page = page; }
    public static void decrementPage(HistoryFeedBackActivity a) { a.page--; }
    public static Activity getInfoActivity(HistoryFeedBackActivity a) { return a.activity; }
    public static Activity getErrorActivity(HistoryFeedBackActivity a) { return a.activity; }
}
