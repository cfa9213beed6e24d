/*
 * Scans the user's agreement rows and hands their URLs to the about activity. A row coded "eula"
 * sets the use-agreement URL, a row coded "user-privacy" sets the privacy URL, and rows with any
 * other code are skipped. The code and msg arguments are not checked.
 */
package app.setting;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.AgreementRowOfUser;
import com.teltator.teacher.setting.AbountActivity;

import app.http.LoadingObserver;

import java.util.List;

public class AgreementCallback extends LoadingObserver<List<AgreementRowOfUser>> {

    public final AbountActivity activity;

    public AgreementCallback(AbountActivity abountActivity, Activity activity, boolean isShowProgressDialog) {
        super(activity, isShowProgressDialog);
        this.activity = abountActivity;
    }

    @Override
    public void onSuccess(int code, String msg, List<AgreementRowOfUser> agreementRowOfUser) {
        // A null or empty list leaves both URLs as they were.
        if (agreementRowOfUser != null && !agreementRowOfUser.isEmpty()) {
            for (AgreementRowOfUser agreement : agreementRowOfUser) {
                // Each match overwrites the URL, so if two rows share a code, the later row's URL
                // wins.
                if (agreement.getCode().equals("eula")) {
                    AbountActivity.setUseAgreeUrl(activity, agreement.getUrl());
                } else if (agreement.getCode().equals("user-privacy")) {
                    AbountActivity.setPrivateAgreeUrl(activity, agreement.getUrl());
                }
            }
        }
    }
}
