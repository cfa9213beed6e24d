/*
 * Delivers one student's work to StudentAnswerFragment through a LoadingObserver. Code 0 passes
 * the data to loadWorkPage, and other codes go to AppConfig.handleError with the code and message.
 * On error the base class handling runs before the error toast.
 */
package app.fragment.listener;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class StudentWorkCallback extends LoadingObserver<V2StudentWork> {

    public final StudentAnswerFragment owner;

    public StudentWorkCallback(StudentAnswerFragment owner, Activity activity, boolean showLoading) {
        // The activity and the flag go to LoadingObserver, which decides whether loading is shown
        // during the request.
        super(activity,showLoading);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int resultCode, String message, V2StudentWork data) {
        if (resultCode == 0) {
            StudentAnswerFragment.loadWorkPage(owner, data);
        } else {
            AppConfig.handleError(owner.getActivity(), resultCode, message);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(owner.getActivity(), error);
    }

}
