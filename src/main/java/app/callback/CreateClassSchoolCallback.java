/*
 * Network observer for the school search on the class-creation screen. It passes successful
 * results to the activity along with the keyword that was searched, routes server error codes to
 * the shared handler, and shows transport failures as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class CreateClassSchoolCallback extends LoadingObserver<List<TemporarySchool>> {
    public final CreateClassActivity createClassActivity;
    /**
     * The search text this request was made for; it is passed back with the results to
     * onSchoolsLoaded.
     */
    public final String keyword;

    public CreateClassSchoolCallback(CreateClassActivity createClassActivity, Activity activity, boolean hasDialog, String keyword) {
        super(activity, hasDialog);
        this.createClassActivity = createClassActivity;
        this.keyword = keyword;
    }

    @Override
    public void onResult(int errCode, String errMessage, List<TemporarySchool> data) {
        // An errCode of 0 means success; any other code goes to AppConfig.handleError.
        if (0 == errCode) {
            CreateClassActivity.onSchoolsLoaded(createClassActivity, keyword, data);
        } else {
            AppConfig.handleError(createClassActivity.activity, errCode, errMessage);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(createClassActivity.activity, error);
    }
}
