/*
 * Reads the agreement rows returned by a request and saves the URLs on the splash screen through
 * its static setters. A row coded "eula" goes to setSavedInvite and a row coded "user-privacy"
 * goes to setPendingValue. Rows with other codes are skipped, and so is a null or empty list.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.SplashScreenActivity;
import com.teltator.teacher.basemodule.dto.AgreementRowOfUser;

import app.http.LoadingObserver;

import java.util.List;

public class AgreementCallback extends LoadingObserver<List<AgreementRowOfUser>> {
    public final SplashScreenActivity activity2;

    public AgreementCallback(SplashScreenActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity2 = activity;
    }

    @Override
    public void onResult(int code, String msg, List<AgreementRowOfUser> data) {
        if (data != null && !data.isEmpty()) {
            for (AgreementRowOfUser item : data) {
                // When two rows share a code, each match overwrites the saved value, so the later
                // row's URL is the one kept.
                if (item.getCode().equals("eula")) {
                    SplashScreenActivity.setSavedInvite(activity2, item.getUrl());
                } else if (item.getCode().equals("user-privacy")) {
                    SplashScreenActivity.setPendingValue(activity2, item.getUrl());
                }
            }
        }
    }
}
