/*
 * Network observer for the rename request. On success it shows a toast and saves the returned
 * teacher data. Server and transport errors are both written to the activity's inline error text
 * instead of a toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.ModifyNameActivity;
import com.teltator.teacher.basemodule.dto.TeacherDTO;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ModifyNameCallback extends LoadingObserver<TeacherDTO> {
    public final ModifyNameActivity modifyNameActivity;

    public ModifyNameCallback(ModifyNameActivity modifyNameActivity, Activity activity, boolean hasDialog) {
        super(activity, hasDialog);
        this.modifyNameActivity = modifyNameActivity;
    }

    @Override
    public void onResult(int errCode, String errMessage, TeacherDTO data) {
        if (0 == errCode) {
            ToastHelper.showSuccess(modifyNameActivity, "修改成功");
            // Saving the user happens after the success toast and uses the TeacherDTO the server
            // returned, not the text that was typed.
            ModifyNameActivity.saveUser(modifyNameActivity, data);
        } else {
            // Failures stay on the form so the user can edit the name and retry.
            modifyNameActivity.tvErrorMessage.setText(errMessage);
        }
    }

    @Override
    public void onError(String error) {
        modifyNameActivity.tvErrorMessage.setText(error);
    }
}
