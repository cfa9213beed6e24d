/*
 * Loads one page of favorite example questions into MyFavoriteActivity, in refresh or load-more
 * mode. A zero code applies any non-null records and keeps load-more enabled only while pages
 * remain; other codes go to AppConfig.handleError. On a transport error, the base observer's
 * onError runs, then the activity redraws its list from the favorites it already holds. When the
 * call completes, the matching indicator on refreshLayoutMy is stopped.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.MyFavoriteActivity;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;

import app.core.AppConfig;
import app.http.NetworkLoadingObserver;

import java.util.List;

public class MyFavoriteCallback extends NetworkLoadingObserver<ExampleQuestionDTO> {
    public final MyFavoriteActivity activity13;
    public final boolean isRefresh;

    public MyFavoriteCallback(MyFavoriteActivity activity, Activity _activity, boolean showLoading, boolean isRefresh) {
        super(_activity, showLoading);
        this.activity13 = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (this.isRefresh) {
            this.activity13.refreshLayoutMy.finishRefresh();
        } else {
            this.activity13.refreshLayoutMy.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int code, String msg, List<ExampleQuestionDTO> records, int total, int current, int size, int pages) {
        if (code == 0) {
            if (records != null) {
                MyFavoriteActivity.applyMyFavorites(this.activity13, this.isRefresh, records);
            }
            // This runs even when records is null. For example, current 2 with pages 3 enables
            // load-more, while current 3 with pages 3 disables it.
            this.activity13.refreshLayoutMy.setEnableLoadMore(current < pages);
        } else {
            AppConfig.handleError(this.activity13.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        MyFavoriteActivity activity = this.activity13;
        MyFavoriteActivity.refreshMyList(activity, MyFavoriteActivity.getMyFavorites(activity));
    }
}
