/*
 * Handles a refresh of class works. Code 0 hands the list to the fragment's showWorksFor, and
 * other codes show the message as info. onError shows the error, clears the refreshing flag and
 * ends the refresh animation, and onComplete does nothing.
 */
package app.fragment.listener;

import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.fragment.NewHomeFragment;

import app.http.ApiCallback;
import app.util.ToastHelper;

import java.util.List;

public class NewHomeRefreshCallback implements ApiCallback<List<V2ClassWork>> {

    public final NewHomeFragment fragment;

    public NewHomeRefreshCallback(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int resultCode, String message, List<V2ClassWork> data) {
        if (resultCode == 0) {
            // The success path does not end the refresh animation or clear the flag here, unlike
            // onError.
            NewHomeFragment.showWorksFor(fragment, data);
        } else {
            ToastHelper.showInfo(fragment.getActivity(), message);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(fragment.getActivity(), error);

        NewHomeFragment.setRefreshing(fragment, false);
        fragment.llSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onComplete() {

    }
}
