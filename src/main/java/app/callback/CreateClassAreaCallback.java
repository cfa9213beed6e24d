/*
 * Network observer for the area (province) list request on the class-creation screen. It hands a
 * successful list to the activity, sends server error codes to the shared error handler, and shows
 * transport failures as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.basemodule.dto.AreaProvince;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class CreateClassAreaCallback extends LoadingObserver<List<AreaProvince>> {
    public final CreateClassActivity createClassActivity;

    /**
     * The outer activity receives the results, while the plain Activity and hasDialog go to
     * LoadingObserver, which decides whether a loading dialog is shown.
     */
    public CreateClassAreaCallback(CreateClassActivity createClassActivity, Activity activity, boolean hasDialog) {
        super(activity, hasDialog);
        this.createClassActivity = createClassActivity;
    }

    @Override
    public void onResult(int errCode, String errMessage, List<AreaProvince> areaProvinceList) {
        // An errCode of 0 means success; any other code goes to AppConfig.handleError together
        // with the server message.
        if (0 == errCode) {
            CreateClassActivity.onAreaListLoaded(createClassActivity, areaProvinceList);
        } else {
            AppConfig.handleError(createClassActivity.activity, errCode, errMessage);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(createClassActivity.activity, error);
    }
}
