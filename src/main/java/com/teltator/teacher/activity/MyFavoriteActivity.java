/*
 * Screen with two tabs of example questions: the user's own favourites and a recommended list.
 * Each tab has its own SmartRefreshLayout and RecyclerView. Each tab pages through ApiClient with
 * 20 items per request. A pull to refresh reloads page 1 and clears the list. A load more asks for
 * the page that follows the list's current size. Data handed to applyMyFavorites or
 * applyRecommendFavorites is merged by id into the held list before the empty views and adapter
 * are updated. Tapping an item publishes that list in AppConfig.exampleQuestions and opens
 * PreviewFavoriteActivity at the tapped position.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.AppConfig;
import app.adapter.ExampleQuestionAdapter;
import app.callback.MyFavoriteCallback;
import app.callback.MyFavoriteRecommendCallback;
import app.event.FavoriteRemovedEvent;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RuntimeTypeMarker
public class MyFavoriteActivity extends BaseActivity {

    @BindView(R.id.tvMyFavorite)
    public TextView tvMyFavorite;

    @BindView(R.id.tvRecommendFavorite)
    public TextView tvRecommendFavorite;

    @BindView(R.id.rvMyFavarite)
    public RecyclerView rvMyFavarite;

    @BindView(R.id.rvRecommendFavorite)
    public RecyclerView rvRecommendFavorite;

    @BindView(R.id.refreshLayoutMy)
    public SmartRefreshLayout refreshLayoutMy;

    @BindView(R.id.refreshLayoutRecommend)
    public SmartRefreshLayout refreshLayoutRecommend;

    @BindView(R.id.llMyNone)
    public LinearLayout llMyNone;

    @BindView(R.id.llRecommendNone)
    public LinearLayout llRecommendNone;

    @BindView(R.id.llEmptyMy)
    public LinearLayout llEmptyMy;

    @BindView(R.id.llEmptyRecommend)
    public LinearLayout llEmptyRecommend;

    /**
     * Created in initAdapters over the two lists below. Every refresh and event method calls
     * notifyDataSetChanged on these adapters, so initAdapters must have run before any of them.
     */
    public ExampleQuestionAdapter myAdapter;
    public ExampleQuestionAdapter recommendAdapter;
    /**
     * The held data for each tab. A clearing load empties it, and a load more grows it. The item
     * click hands this same list object to AppConfig.exampleQuestions.
     */
    public List<ExampleQuestionDTO> myFavorites = new ArrayList<>();
    public List<ExampleQuestionDTO> recommendFavorites = new ArrayList<>();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyFavoriteActivity.class);
        activity.startActivity(intent);
    }

    // Static accessors that MyFavoriteCallback and MyFavoriteRecommendCallback call with this activity.
    public static List<ExampleQuestionDTO> getMyFavorites(MyFavoriteActivity a) { return a.myFavorites; }
    public static List<ExampleQuestionDTO> getRecommendFavorites(MyFavoriteActivity a) { return a.recommendFavorites; }
    public static void applyMyFavorites(MyFavoriteActivity a, boolean clearList, List<ExampleQuestionDTO> data) { a.applyMyFavorites(clearList, data); }
    public static void applyRecommendFavorites(MyFavoriteActivity a, boolean clearList, List<ExampleQuestionDTO> data) { a.applyRecommendFavorites(clearList, data); }
    public static void refreshMyList(MyFavoriteActivity a, List<ExampleQuestionDTO> list) { a.refreshMyList(list); }
    public static void refreshRecommendList(MyFavoriteActivity a, List<ExampleQuestionDTO> list) { a.refreshRecommendList(list); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    public void initData() {
        // Starts on the own-favourites tab and requests page 1 of both tabs at once, so a later
        // tab switch makes no request.
        switchTab(true);
        refreshMy();
        refreshRecommend();
    }

    @Override
    public void initListener() {
        initRefreshListeners();
        initAdapters();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRemoveFavoriteItemEvent(FavoriteRemovedEvent event) {
        // Only events whose class names include this activity's simple name are handled, and
        // isMine picks the tab. The adapter is only redrawn here; this method does not change the
        // list.
        if (DateUtils.containsString(event.getClassNames(), MyFavoriteActivity.class.getSimpleName())) {
            if (event.isMine()) {
                myAdapter.notifyDataSetChanged();
            } else {
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.llBack, R.id.tvMyFavorite, R.id.tvRecommendFavorite})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        // isMy is assigned only in the two tab branches; the back branch does not use it.
        boolean isMy;
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvMyFavorite:
                isMy = true;
                switchTab(isMy);
                break;
            case R.id.tvRecommendFavorite:
                isMy = false;
                switchTab(isMy);
                break;
            default:
                break;
        }
    }

    /**
     * Selection and visibility are set together, so one tab is selected and one refresh layout is
     * shown. The parameter is a Boolean, so a null argument throws when it is unboxed in the if.
     */
    public final void switchTab(Boolean isMy) {
        if (isMy) {
            tvMyFavorite.setSelected(true);
            tvRecommendFavorite.setSelected(false);
            refreshLayoutMy.setVisibility(View.VISIBLE);
            refreshLayoutRecommend.setVisibility(View.GONE);
        } else {
            tvMyFavorite.setSelected(false);
            tvRecommendFavorite.setSelected(true);
            refreshLayoutMy.setVisibility(View.GONE);
            refreshLayoutRecommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each layout gets its own refresh and load-more pair, so the two tabs page independently.
     */
    public final void initRefreshListeners() {
        refreshLayoutMy.setOnRefreshListener(refreshLayout -> {
            refreshMy();
        });
        refreshLayoutMy.setOnLoadMoreListener(refreshLayout -> {
            loadMoreMy();
        });

        refreshLayoutRecommend.setOnRefreshListener(refreshLayout -> {
            refreshRecommend();
        });
        refreshLayoutRecommend.setOnLoadMoreListener(refreshLayout -> {
            loadMoreRecommend();
        });
    }

    public final void refreshMy() {
        // A skip of 0 with clearList true requests page 1 and replaces whatever the list held.
        loadMyPage(0, 20, true);
    }

    public final void loadMyPage(int skipCount, int maxResultCount, boolean clearList) {
        // pages are 1-based, 20 items each
        int currentPage = skipCount / 20 + 1;
        // Example: skipCount 40 gives page 3, and 45 also gives page 3 because the division rounds
        // down, so a page asked again after a removal brings items already held. maxResultCount
        // does not enter the page number.
        ApiClient.getInstance().listFavoriteQuestions((long) currentPage, (long) maxResultCount,
                new MyFavoriteCallback(this, activity, false, clearList));
    }

    public final void refreshMyList(List<ExampleQuestionDTO> list) {
        llEmptyMy.setVisibility(View.GONE);
        // Null and empty are treated alike: llMyNone shows and the RecyclerView hides. llEmptyMy
        // is hidden in every case.
        if (list == null || list.size() == 0) {
            llMyNone.setVisibility(View.VISIBLE);
            rvMyFavarite.setVisibility(View.GONE);
        } else {
            llMyNone.setVisibility(View.GONE);
            rvMyFavarite.setVisibility(View.VISIBLE);
        }
        myAdapter.notifyDataSetChanged();
    }

    public final void loadMoreMy() {
        // The cap is strict. With exactly 500 items, another page is still requested (500 / 20 + 1
        // = 26). From 501 on, the toast shows and the load-more spinner is stopped here, since no
        // request is made.
        if (myFavorites.size() > 500) {
            ToastHelper.showInfo(activity, getString(R.string.toast_list_max));
            refreshLayoutMy.finishLoadMore();
            return;
        }
        loadMyPage(myFavorites.size(), 20, false);
    }

    /**
     * A clearing call empties the list first, so a refresh result replaces it, while a load more
     * appends. Items whose id is already held are skipped either way, which matters when the
     * rounded page number returns items the list already has.
     */
    public final void applyMyFavorites(boolean clearList, List<ExampleQuestionDTO> data) {
        if (clearList) {
            myFavorites.clear();
        }
        addNotHeld(myFavorites, data);
        refreshMyList(myFavorites);
    }


    public final void refreshRecommend() {
        loadRecommendPage(0, 20, true);
    }

    public final void loadRecommendPage(int skipCount, int maxResultCount, boolean clearList) {
        // Same arithmetic as loadMyPage: skipCount 20 gives page 2, and 23 also gives page 2.
        int currentPage = skipCount / 20 + 1;
        ApiClient.getInstance().listImportantQuestions((long) currentPage, (long) maxResultCount,
                new MyFavoriteRecommendCallback(this, activity, false, clearList));
    }

    public final void refreshRecommendList(List<ExampleQuestionDTO> list) {
        // Mirrors refreshMyList for the recommended tab: llEmptyRecommend is always hidden, and
        // llRecommendNone shows for a null or empty list.
        llEmptyRecommend.setVisibility(View.GONE);
        if (list == null || list.size() == 0) {
            llRecommendNone.setVisibility(View.VISIBLE);
            rvRecommendFavorite.setVisibility(View.GONE);
        } else {
            llRecommendNone.setVisibility(View.GONE);
            rvRecommendFavorite.setVisibility(View.VISIBLE);
        }
        recommendAdapter.notifyDataSetChanged();
    }

    public final void loadMoreRecommend() {
        // Same strict cap as loadMoreMy: at 500 items page 26 is still requested, and from 501 the
        // spinner is stopped here.
        if (recommendFavorites.size() > 500) {
            ToastHelper.showInfo(activity, getString(R.string.toast_list_max));
            refreshLayoutRecommend.finishLoadMore();
            return;
        }
        loadRecommendPage(recommendFavorites.size(), 20, false);
    }

    public final void applyRecommendFavorites(boolean clearList, List<ExampleQuestionDTO> data) {
        // Same merge as applyMyFavorites, on the recommended list.
        if (clearList) {
            recommendFavorites.clear();
        }
        addNotHeld(recommendFavorites, data);
        refreshRecommendList(recommendFavorites);
    }

    /** Adds the items whose id the list does not hold yet, in their order. */
    private static void addNotHeld(List<ExampleQuestionDTO> held, List<ExampleQuestionDTO> data) {
        // data must not be null, or the for loop throws. Each check scans the whole held list, so
        // merging m items into n costs about n times m comparisons. Items added earlier in the
        // same call count as held. Objects.equals treats two null ids as equal, so only the first
        // item with a null id is kept.
        for (ExampleQuestionDTO question : data) {
            if (held.stream().noneMatch(item -> Objects.equals(item.getId(), question.getId()))) {
                held.add(question);
            }
        }
    }

    public final void initAdapters() {
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(activity);
        rvMyFavarite.setLayoutManager(myLayoutManager);

        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(activity);
        rvRecommendFavorite.setLayoutManager(recommendLayoutManager);

        myAdapter = new ExampleQuestionAdapter(activity, myFavorites, (view, position) -> {
            // The list is placed in AppConfig.exampleQuestions before the launch, and position
            // indexes into that same list. The boolean is true for this tab and false in the
            // recommended handler below.
            AppConfig.exampleQuestions = myFavorites;
            PreviewFavoriteActivity.launch(activity, position, true);
        });
        rvMyFavarite.setAdapter(myAdapter);

        recommendAdapter = new ExampleQuestionAdapter(activity, recommendFavorites, (view, position) -> {
            AppConfig.exampleQuestions = recommendFavorites;
            PreviewFavoriteActivity.launch(activity, position, false);
        });
        rvRecommendFavorite.setAdapter(recommendAdapter);
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {
        // Any update event reloads both tabs from page 1, without looking at the holder's
        // contents.
        refreshMy();
        refreshRecommend();
    }

}
