/*
 * Handles the list of class works loaded for the page and turns it into the subject menu through
 * the activity.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;
import java.util.Objects;

/**
 * 班级作业列表回调
 */
public class ClassWorkListCallback extends LoadingObserver<List<V2ClassWork>> {

    public final NewArrangeWorkActivity arrangeActivity;

    public ClassWorkListCallback(final NewArrangeWorkActivity arrangeWorkActivity, final Activity activity, final boolean loading) {
        super(activity, loading);
        this.arrangeActivity = arrangeWorkActivity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    /**
     * Code 0 builds the menu only when data is non-null; a null list leaves the menu as it was.
     * Other codes go to the shared error handler.
     */
    @Override
    public void onSuccess(int code, String message, List<V2ClassWork> data) {
        if (code == 0) {
            if (Objects.nonNull(data)) {
                NewArrangeWorkActivity.buildSubjectMenu(arrangeActivity, data);
            }
        } else {
            AppConfig.handleError(NewArrangeWorkActivity.getMenuActivity(arrangeActivity), code, message);
        }
    }

    /**
     * The base observer handles the error first, then a toast shows its message.
     */
    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
        ToastHelper.showError(NewArrangeWorkActivity.getPopupActivity(arrangeActivity), errorMessage);
    }

}
