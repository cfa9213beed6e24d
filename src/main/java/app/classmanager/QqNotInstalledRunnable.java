/*
 * Shows an error toast with the not_install_qq string on the activity, wrapped as a Runnable so it
 * can be posted to run later.
 */
package app.classmanager;

import app.util.ToastHelper;

import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

public class QqNotInstalledRunnable implements Runnable {
    public final MainActivity activity;

    public QqNotInstalledRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastHelper.showError(MainActivity.getPageActivity(activity), activity.getString(R.string.not_install_qq));
    }
}
