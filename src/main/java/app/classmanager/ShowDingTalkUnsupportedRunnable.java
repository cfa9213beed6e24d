/*
 * Shows an error toast on the fragment's activity saying the device does not support this share
 * target. Its text is written inline instead of being read from a string resource.
 */
package app.classmanager;

import com.teltator.teacher.home.ClassManagerFragment;

import app.util.ToastHelper;

public class ShowDingTalkUnsupportedRunnable implements Runnable {
    public final ClassManagerFragment fragment;

    public ShowDingTalkUnsupportedRunnable(ClassManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastHelper.showError(ClassManagerFragment.getActivity16(fragment), "当前设备不支持分享到钉钉");
    }
}
