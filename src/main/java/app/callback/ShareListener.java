/*
 * Reports how a share ended as a toast on the activity reached through the owner. Cancelling shows
 * the cancel button text, completion shows the result's toString, and an error shows the error
 * fields joined together.
 */
package app.callback;

import com.teltator.teacher.R;

import app.util.ToastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {

    public final WebBrowserLoadTask owner;

    public ShareListener(WebBrowserLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        ToastHelper.showInfo(this.owner.activity.activity, this.owner.activity.activity.getString(R.string.button_text_cancel));
    }

    /**
     * o must be non-null, since toString is called on it directly.
     */
    @Override
    public void onComplete(Object o) {
        ToastHelper.showInfo(this.owner.activity.activity, o.toString());
    }

    @Override
    public void onError(UiError e) {
        // Joins the error's errorMessage, errorCode and errorDetail fields, in that order, with dashes.
        ToastHelper.showError(this.owner.activity.activity, e.errorMessage + "--" + e.errorCode + "---" + e.errorDetail);
    }
}
