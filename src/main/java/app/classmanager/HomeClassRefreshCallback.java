/*
 * Takes the class list on the refresh path. On rs 0 the list goes to onClassListLoaded with the
 * flag true, and any other rs shows msg as an info toast.
 */
package app.classmanager;

import android.app.Activity;

import app.http.LoadingCallback;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.home.HomeFragment;

import java.util.List;

public class HomeClassRefreshCallback extends LoadingCallback<List<ClassDTO>> {
    public final HomeFragment fragment;

    public HomeClassRefreshCallback(HomeFragment fragment, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int rs, String msg, List<ClassDTO> data) {
        if (rs == 0) {
            HomeFragment.onClassListLoaded(fragment, data, true);
        } else {
            ToastHelper.showInfo(fragment.getActivity(), msg);
        }
    }

    @Override
    public void onError(String ex) {
        ToastHelper.showError(fragment.getActivity(), ex);
        HomeFragment.setLoading(fragment, false);
        fragment.llSmartRefreshLayout.finishRefresh();
    }
}
