package app.classmanager;

import app.util.ToastHelper;

import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Reports the share outcome as toasts. Cancel shows the cancel button text, completion shows obj's
 * text, and errors join fields errorMessage, errorCode and errorDetail with
 * dashes.
 */
public class ShareCallback implements IUiListener {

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
    public void onError(UiError error) {
        ToastHelper.showError(MainActivity.getDingTalkActivity(shareRunnable.activity), error.errorMessage + "--" + error.errorCode + "---" + error.errorDetail);
    }
}
