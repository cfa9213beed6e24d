/*
 * Handles the reply to the province list request for an area presenter. It goes through the
 * presenter's current view, so a screen that has been detached gets no updates.
 */
package app.area;

import android.app.Activity;

import app.http.LoadingCallback;

import com.teltator.teacher.basemodule.dto.AreaProvince;

import java.util.List;

public class AreaCallback extends LoadingCallback<List<AreaProvince>> {

    public final AreaPresenterImpl presenter;

    public AreaCallback(AreaPresenterImpl presenter, Activity activity, boolean disableLoading) {
        super(activity, disableLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, List<AreaProvince> areaProvinceList) {
        // The view is read when the reply arrives; detach sets it to null, so late replies stop
        // here.
        if (presenter.view == null) return;

        AreaView view = presenter.view;

        if (errorCode != 0) {
            view.showError(errorCode, errorMsg);
        }

    }

}
