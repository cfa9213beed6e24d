package app.util.permission.dialog;

import android.app.Activity;
import android.content.Context;

import app.util.permission.PermissionRequest;

import java.util.ArrayList;

/**
 * Asks for the permissions a feature needs (calling, camera, storage, recording, location) and
 * tells the listener whether it may go on.
 */
public class CallPhoneDialog {

    public interface CallPhoneDialogListener {
        /** Every permission asked for is granted. */
        void onPermissionGranted(Context context);

        /** At least one permission was refused. */
        void onPermissionDenied(Context context);
    }

    public static void show(Activity activity, CallPhoneDialogListener listener, String... permissions) {
        requestPermissions(activity, listener, permissions);
    }

    public static void requestPermissions(Activity activity, final CallPhoneDialogListener listener,
            String... permissions) {
        new PermissionRequest(activity, activity, permissions) {
            @Override
            public void onAllGranted(ArrayList<String> granted) {
                listener.onPermissionGranted(this.activity);
            }

            @Override
            public void onRequestFinished(ArrayList<String> requested, ArrayList<String> granted,
                    ArrayList<String> denied, ArrayList<String> neverAsk, ArrayList<String> remaining) {
            }

            @Override
            public void onDenied(ArrayList<String> granted, ArrayList<String> denied,
                    ArrayList<String> neverAsk) {
                listener.onPermissionDenied(this.activity);
            }
        };
    }
}
