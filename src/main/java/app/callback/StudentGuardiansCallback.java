/*
 * Handles the guardian list response for StudentGuardiansActivity. A zero code passes the message
 * and guardians to forwardShowGuardians. Any other code goes to AppConfig.handleError, and a
 * transport error shows an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.StudentGuardiansActivity;
import com.teltator.teacher.basemodule.dto.GuardianDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class StudentGuardiansCallback extends LoadingObserver<List<GuardianDTO>> {

    public final StudentGuardiansActivity activity14;

    public StudentGuardiansCallback(StudentGuardiansActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity14 = activity;
    }

    @Override
    public void onResult(int code, String msg, List<GuardianDTO> data) {
        if (code == 0) {
            // The list is forwarded as received, so null or empty data reaches the activity
            // unchanged.
            StudentGuardiansActivity.forwardShowGuardians(this.activity14, msg, data);
        } else {
            AppConfig.handleError(this.activity14.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity14.activity, msg);
    }
}
