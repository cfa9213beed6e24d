/*
 * Permission request made at splash. Its owner callback provides the activity. If every permission
 * is granted, it goes straight to the notification check. Any denial opens an explanation dialog
 * whose listener then either continues or warns before continuing.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;

import com.teltator.teacher.activity.SplashScreenActivity;

import app.util.permission.PermissionRequest;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

import java.util.ArrayList;

public class SplashPermissionRequest extends PermissionRequest {
    /**
     * Holds the splash activity that both this request and the dialog listener it creates use.
     */
    public final SplashPermissionCallback owner;

    public SplashPermissionRequest(SplashPermissionCallback owner, Activity activity, Context context, String... permissions) {
        super(activity, context, permissions);
        this.owner = owner;
    }

    @Override
    public void onAllGranted(ArrayList<String> granted) {
        SplashScreenActivity.triggerNotificationCheck(owner.activity);
    }

    /**
     * Intentionally empty; control continues through onAllGranted or onDenied.
     */
    @Override
    public void onRequestFinished(ArrayList<String> requested, ArrayList<String> granted, ArrayList<String> denied,
            ArrayList<String> neverAsk, ArrayList<String> remaining) {

    }

    @Override
    public void onDenied(ArrayList<String> granted, ArrayList<String> denied, ArrayList<String> neverAsk) {
        // The dialog listener gets this request so it can reach the same activity once the user
        // answers.
        CallPhoneDialog.show(owner.activity, new SplashPermissionDialogCallback(this),
                AgreementConstants.CONTENT_ONE, AgreementConstants.CONTENT_TWO, AgreementConstants.CONTENT_THREE);
    }
}
