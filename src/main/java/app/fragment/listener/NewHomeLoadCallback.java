/*
 * Handles the result of loading class works for the home fragment. On code 0 it passes the held
 * items, the response and the current class id to the work adapter, then shows either class tabs
 * or the no-class view and updates the empty state. Other codes show a warning.
 */
package app.fragment.listener;

import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.fragment.NewHomeFragment;

import app.core.AppConfig;
import app.http.ApiCallback;
import app.util.ToastHelper;

import java.util.List;

public class NewHomeLoadCallback implements ApiCallback<List<V2ClassWork>> {

    public final NewHomeFragment fragment;
    /**
     * The list given at construction, which goes to updateData together with the response data.
     */
    public final List items;

    public NewHomeLoadCallback(NewHomeFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onComplete() {
        fragment.llSmartRefreshLayout.finishRefresh();
        // Ends the refresh animation and clears the fragment's refreshing flag when the request
        // finishes.
        NewHomeFragment.setRefreshing(fragment, false);
    }

    @Override
    public void onSuccess(int resultCode, String message, List<V2ClassWork> data) {
        // The animation stops before the result code is checked, so it also stops when a warning
        // is shown.
        fragment.llSmartRefreshLayout.finishRefresh();
        if (resultCode == 0) {
            NewHomeFragment.getWorkAdapter(fragment).updateData(items, data, NewHomeFragment.getClassId(fragment));
            // If the adapter's class map has exactly one entry, roles other than 6 get the no-class
            // view. Role 6 and longer lists get class tabs.
            if (NewHomeFragment.getWorkAdapter(fragment).getClassWorksById().size() == 1) {
                if (AppConfig.getCurrentUserRole() != 6) {
                    NewHomeFragment.showNoClassFor(fragment);
                } else {
                    NewHomeFragment.updateClassTabsFor(fragment);
                }
            } else {
                NewHomeFragment.updateClassTabsFor(fragment);
            }

            NewHomeFragment.updateEmptyStateFor(fragment);
        } else {
            ToastHelper.showWarning(fragment.getActivity(), message);
        }
    }

    @Override
    public void onError(String error) {
        // The error toast is shown first, then the refresh animation ends.
        ToastHelper.showError(fragment.getActivity(), error);
        fragment.llSmartRefreshLayout.finishRefresh();
    }

}
