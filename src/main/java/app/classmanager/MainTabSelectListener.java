/*
 * Takes the share channel chosen in the invite share dialog and passes it unchanged to
 * MainActivity.requestClassInfo for the activity.
 */
package app.classmanager;

import com.teltator.teacher.home.MainActivity;

import app.dialog.InviteShareDialog;

public class MainTabSelectListener implements InviteShareDialog.ShareChannelListener {
    public final MainActivity activity;

    public MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(int channel) {
        MainActivity.requestClassInfo(activity, channel);
    }
}
