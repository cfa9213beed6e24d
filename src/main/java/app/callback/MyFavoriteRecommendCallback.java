/*
 * Handles one page request of recommended example questions for MyFavoriteActivity. On code 0 it
 * passes non-null results, with the refresh flag, to applyRecommendFavorites and decides whether
 * loading more stays enabled. Other codes go to AppConfig.handleError. Completion stops the
 * pull-to-refresh or load-more indicator chosen by the flag. An error redraws the list from the
 * recommendations already held.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.MyFavoriteActivity;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;

import app.core.AppConfig;
import app.http.NetworkLoadingObserver;

import java.util.List;

public class MyFavoriteRecommendCallback extends NetworkLoadingObserver<ExampleQuestionDTO> {


    /**
     * activity
     */
    public final MyFavoriteActivity activity;
    /**
     * 是否刷新
     */
    public final boolean refresh;


    public MyFavoriteRecommendCallback(MyFavoriteActivity activity, Activity ctx, boolean withDialog, boolean refresh) {
        super(ctx, withDialog);
        this.activity = activity;
        this.refresh = refresh;
    }


    @Override
    public void onComplete() {
        // The parent's completion handling runs first; then the indicator matching the refresh
        // flag is stopped.
        super.onComplete();
        if (this.refresh) {
            this.activity.refreshLayoutRecommend.finishRefresh();
        } else {
            this.activity.refreshLayoutRecommend.finishLoadMore();
        }
    }


    @Override
    public void onSuccess(int code, String message, List<ExampleQuestionDTO> resp, int totalRecords, int startRow, int currPage, int pageSize) {
        // Load more is enabled only while startRow is below pageSize: startRow 0 with pageSize 10
        // enables it, while startRow 10 with pageSize 10 disables it.
        if (code == 0) {
            if (resp != null) {
                MyFavoriteActivity.applyRecommendFavorites(this.activity, this.refresh, resp);
            }
            // 自动开启加载更多的检测
            this.activity.refreshLayoutRecommend.setEnableLoadMore(startRow < pageSize);
        } else {
            AppConfig.handleError(this.activity.activity, code, message);
        }
    }

    @Override
    public void onError(String resp) {
        super.onError(resp);
        // After the parent's error handling, the list is redrawn from the recommendations the
        // activity already holds, so a failed request keeps the entries already shown.
        MyFavoriteActivity.refreshRecommendList(this.activity, MyFavoriteActivity.getRecommendFavorites(this.activity));
    }
}
