// Stand-in for AndroidUtilCode's ActivityUtils (com.blankj.utilcode.util.ActivityUtils):
// getTopActivity gives the resumed activity (else the last one started), found in the app's
// ActivityThread as the library does. app() gives the Application, for the other stand-ins of the
// library.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.Map;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Each call reads ActivityThread afresh and skips only finishing activities; the library reads
     * it only when its lifecycle-callback list is empty, and also skips destroyed ones.
     */
    public static Activity getTopActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(thread);
            Activity last = null;
            for (Object record : activities.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    return activity;
                }
                last = activity;
            }
            return last;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
