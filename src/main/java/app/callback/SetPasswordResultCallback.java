/*
 * Network observer for a request that returns login data on the password screen. On success it
 * passes the UserLoginDTO to the activity's login handler, and any server or transport failure is
 * written to the inline error text.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.SetPasswordActivity;
import com.teltator.teacher.basemodule.dto.UserLoginDTO;

import app.http.LoadingObserver;

public class SetPasswordResultCallback extends LoadingObserver<UserLoginDTO> {
    public final SetPasswordActivity setPasswordActivity;

    public SetPasswordResultCallback(SetPasswordActivity setPasswordActivity, Activity activity, boolean hasDialog) {
        super(activity, hasDialog);
        this.setPasswordActivity = setPasswordActivity;
    }

    @Override
    public void onResult(int errCode, String errMessage, UserLoginDTO data) {
        if (0 == errCode) {
            // Only a zero errCode reaches handleLoginSuccess, so it always receives a response the
            // server reported as successful.
            SetPasswordActivity.handleLoginSuccess(setPasswordActivity, data);
        } else {
            setPasswordActivity.tvErrorMessage.setText(errMessage);
        }
    }

    @Override
    public void onError(String error) {
        setPasswordActivity.tvErrorMessage.setText(error);
    }
}
