/*
 * Headless fragment that runs one runtime permission request for an activity. start sets the
 * fields and attaches the fragment, onActivityCreated asks for the listed permissions with request
 * code 101, and the result handler detaches the fragment, passes the results to the callback and
 * then drops its references. The fields must be set before the fragment is added, because they are
 * read once the activity is created.
 */
package com.teltator.teacher.util.permission.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public class Request extends Fragment {

    public interface RequestResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    public Activity activity;
    public ArrayList<String> permissions;
    public RequestResultCallback callback;

    public static void start(Activity activity, ArrayList<String> permissions, RequestResultCallback callback) {
        Request request = new Request();
        request.activity = activity;
        request.permissions = permissions;
        request.callback = callback;

        activity.getFragmentManager()
                .beginTransaction()
                .add(request, activity.getClass().getName())
                .commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runtime permission requests exist only from API 23 (M); below that the fragment throws
        // instead of asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] requestArray = permissions.toArray(new String[0]);
            requestPermissions(requestArray, 101);
        } else {
            throw new RuntimeException("授权请求不应该在低于23的API下调用");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored, and the fragment stays attached.
        if (requestCode != 101) {
            return;
        }
        activity.getFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
        callback.onResult(permissions, grantResults);
        // Clearing these after the call stops the removed fragment from holding the activity or
        // the callback.
        activity = null;
        callback = null;
    }
}
