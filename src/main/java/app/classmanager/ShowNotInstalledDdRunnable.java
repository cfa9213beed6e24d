/*
 * Shows the not_install_dd string resource as an error toast on the fragment's activity. The
 * fragment is captured at construction, so the runnable can be queued and run later.
 */
package app.classmanager;

import com.teltator.teacher.R;
import com.teltator.teacher.home.ClassManagerFragment;

import app.util.ToastHelper;

public class ShowNotInstalledDdRunnable implements Runnable {
    public final ClassManagerFragment fragment;

    public ShowNotInstalledDdRunnable(ClassManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastHelper.showError(ClassManagerFragment.getActivity16(fragment), fragment.getString(R.string.not_install_dd));
    }
}
