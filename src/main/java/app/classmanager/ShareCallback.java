package app.classmanager;

import app.util.ToastHelper;

import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import e.r.d.b_2;
import e.r.d.d_2;

/**
 * Reports the share outcome as toasts. Cancel shows the cancel button text, completion shows obj's
 * text, and errors join fields b, a and c with dashes.
 */
public class ShareCallback implements b_2 {

    public final ShareRunnable shareRunnable;

    public ShareCallback(ShareRunnable shareRunnable) {
        this.shareRunnable = shareRunnable;
    }

    @Override
    public void onCancel() {
        ToastHelper.showInfo(MainActivity.getQqActivity(shareRunnable.activity), MainActivity.getDialogActivity(shareRunnable.activity).getString(R.string.button_text_cancel));
    }

    @Override
    public void onComplete(Object obj) {
        ToastHelper.showInfo(MainActivity.getWeChatActivity(shareRunnable.activity), obj.toString());
    }

    @Override
    public void onError(d_2 error) {
        ToastHelper.showError(MainActivity.getDingTalkActivity(shareRunnable.activity), error.b + "--" + error.a + "---" + error.c);
    }
}
