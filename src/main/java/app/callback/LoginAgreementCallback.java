/*
 * Reads the agreement rows from the login agreement request. Rows with code "eula" set the login
 * screen's protocol URL, and rows with code "user-privacy" set its secret URL.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.basemodule.dto.AgreementRowOfUser;

import app.http.LoadingObserver;

import java.util.List;

public class LoginAgreementCallback extends LoadingObserver<List<AgreementRowOfUser>> {
    public final LoginActivity activity;

    public LoginAgreementCallback(LoginActivity activity, Activity hostActivity, boolean loading) {
        super(hostActivity, loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, List<AgreementRowOfUser> result) {
        // The response code is not checked; a null or empty list leaves both URLs as they were.
        // Rows with any other code are skipped.
        if (result != null && !result.isEmpty()) {
            for (AgreementRowOfUser item : result) {
                // If several rows share a code, each one is applied in list order, so the last
                // matching row's URL is the final value set.
                if (item.getCode().equals("eula")) {
                    LoginActivity.setProtocolUrl(activity, item.getUrl());
                } else if (item.getCode().equals("user-privacy")) {
                    LoginActivity.setSecretUrl(activity, item.getUrl());
                }
            }
        }
    }
}
