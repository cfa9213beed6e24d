/*
 * Receives the class-work list for the work-situations fragment through a LoadingObserver, which
 * is given the activity and a flag for whether to show loading. Code 0 stores the list on the
 * fragment, and other codes go to AppConfig.handleError. On error the base handling runs first,
 * then a toast shows the message.
 */
package app.fragment.listener;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class NewWorkSituationsCallback extends LoadingObserver<List<V2ClassWork>> {

    public final NewWorkSituationsFragment fragment;

    public NewWorkSituationsCallback(NewWorkSituationsFragment fragment, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onSuccess(int resultCode, String message, List<V2ClassWork> data) {
        if (resultCode == 0) {
            NewWorkSituationsFragment.setClassList(this.fragment, data);
        } else {
            AppConfig.handleError(this.fragment.getActivity(), resultCode, message);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(this.fragment.getActivity(), error);
    }
}
