/*
 * Headless fragment that opens a settings screen for an activity and reports back when the user
 * returns. start attaches it. onActivityCreated launches the given intent, or one from
 * SettingIntentHelper when none was given or the launch failed, and sets state to 1. The lifecycle
 * callbacks then move state forward, and finish detaches the fragment and calls the callback,
 * whichever route reaches it first.
 */
package com.teltator.teacher.util.permission.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.util.permission.setting.SettingIntentHelper;
import app.util.permission.task.DelayedDismissRunnable;

public class Settings extends Fragment {
    public interface SettingsCallback{
        void onFinish();
    }
    public final int requestCode = 101;

    public Activity activity;
    public Intent intent;
    public SettingsCallback callback;
    // 0: idle, 1: settings opened, 2: paused, 3: result received
    public int state = 0;

    public static void start(Activity activity, Intent intent, SettingsCallback callback) {
        Settings settings = new Settings();
        settings.activity = activity;
        settings.intent = intent;
        settings.callback = callback;

        activity.getFragmentManager()
                .beginTransaction()
                .add(settings, activity.getClass().getName())
                .commit();
    }

    public static void dismiss(Settings settings) {
        settings.finish();
    }

    public final void finish() {
        // activity is null after the first finish, so a later call from onResume or from the
        // delayed dismiss does nothing, and the callback fires at most once.
        if (activity == null) {
            return;
        }
        state = 0;
        activity.getFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
        callback.onFinish();
        activity = null;
        callback = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            return;
        }
        Intent intent = this.intent;
        if (intent == null) {
            intent = SettingIntentHelper.getSettingIntent(activity);
        }
        // If starting the given intent throws, a second launch is tried with the helper's intent;
        // an exception from that second launch is not caught here.
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Intent fixIntent = SettingIntentHelper.getSettingIntent(activity);
            startActivityForResult(fixIntent, requestCode);
        }
        state = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.requestCode) {
            return;
        }
        // Finishing is posted 500 ms later on the main looper instead of being done here.
        state = 3;
        Handler delay = new Handler(Looper.getMainLooper());
        delay.postDelayed(new DelayedDismissRunnable(this), 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        state = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation sees state 1 and does nothing. Opening the settings
        // screen pauses the fragment and sets state 2, so the resume on return calls finish.
        if (state >= 2) {
            finish();
        }
    }
}
