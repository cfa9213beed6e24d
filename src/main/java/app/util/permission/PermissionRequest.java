/*
 * Runs one run-time permission request for an activity and reports the outcome through three
 * abstract callbacks. The constructor stores the activity, copies the permission list, then posts
 * start to the main looper, so start runs only after the subclass constructor has finished and its
 * fields are set. start splits the list into already granted and still missing; with nothing
 * missing it reports at once, otherwise it passes the missing ones to Request.start and sorts the
 * answers into granted, denied and never-ask. On every path onRequestFinished is called after
 * onAllGranted or onDenied.
 */
package app.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.teltator.teacher.util.permission.view.Request;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One run-time permission request. It starts on the main thread's next turn, once the subclass is
 * built, asks only for what is not granted yet, and reports through the three callbacks.
 */
public abstract class PermissionRequest {

    public final Activity activity;
    public final ArrayList<String> permissions;

    /**
     * activity may be null when context is the activity.
     */
    public PermissionRequest(Activity activity, Context context, String... permissions) {
        // When activity is null, context is cast to Activity, so a context that is not an activity
        // throws ClassCastException here.
        this.activity = activity != null ? activity : (Activity) context;
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        new Handler(Looper.getMainLooper()).post(this::start);
    }

    public final void start() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> remaining = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else if (!remaining.contains(permission)) {
                // A permission listed twice is asked for only once, while a granted one listed
                // twice lands in granted twice.
                remaining.add(permission);
            }
        }
        if (remaining.isEmpty()) {
            onAllGranted(granted);
            // requested here is the full list as passed in, duplicates included, and remaining is
            // empty.
            onRequestFinished(permissions, granted, new ArrayList<>(), new ArrayList<>(), remaining);
            return;
        }
        // granted is shared with the callback: new grants are appended to the permissions that
        // were granted before the request, so onAllGranted and onDenied see both.
        Request.start(activity, remaining, (requested, grantResults) -> {
            ArrayList<String> denied = new ArrayList<>();
            ArrayList<String> neverAsk = new ArrayList<>();
            // requested and grantResults are read by the same index; with empty arrays nothing is
            // added, denied stays empty and onAllGranted is reported.
            for (int i = 0; i < requested.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(requested[i]);
                } else {
                    denied.add(requested[i]);
                    // A refusal whose rationale may no longer be shown was ticked "don't ask again".
                    if (!activity.shouldShowRequestPermissionRationale(requested[i])) {
                        neverAsk.add(requested[i]);
                    }
                }
            }
            if (denied.isEmpty()) {
                onAllGranted(granted);
            } else {
                onDenied(granted, denied, neverAsk);
            }
            onRequestFinished(permissions, granted, denied, neverAsk, remaining);
        });
    }

    public final boolean isGranted(String permission) {
        // Before Android 6.0 (API 23) permissions are granted at install time, so every permission
        // counts as granted there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public abstract void onAllGranted(ArrayList<String> granted);

    public abstract void onRequestFinished(ArrayList<String> requested, ArrayList<String> granted,
            ArrayList<String> denied, ArrayList<String> neverAsk, ArrayList<String> remaining);

    public abstract void onDenied(ArrayList<String> granted, ArrayList<String> denied,
            ArrayList<String> neverAsk);
}
