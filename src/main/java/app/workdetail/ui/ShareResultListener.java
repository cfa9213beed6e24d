/*
 * Reports the result of a QQ share started by ShareRunnable as toasts. It reaches
 * WorkDetailActivity through the runnable's activity field. On completion it shows the result
 * object's text, on cancel the button_text_cancel string, and on error the UiError fields.
 */
package app.workdetail.ui;

import com.teltator.teacher.R;
import com.teltator.teacher.work_detail.WorkDetailActivity;

import app.util.ToastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareResultListener implements IUiListener {
    public ShareResultListener(ShareRunnable runnable) {
        host = runnable;
    }

    public final ShareRunnable host;

    @Override
    public void onComplete(Object obj) {
        // The result object is shown through its toString, so whatever the share callback returns
        // appears as it is.
        ToastHelper.showInfo(WorkDetailActivity.getActivity6(host.activity), obj.toString());
    }

    @Override
    public void onError(UiError error) {
        // Shows the error's errorMessage, errorCode and errorDetail fields, joined by "--" and "---".
        ToastHelper.showError(WorkDetailActivity.getActivity7(host.activity), error.errorMessage + "--" + error.errorCode + "---" + error.errorDetail);
    }

    @Override
    public void onCancel() {
        // The cancel text is resolved through the activity from getActivity9, and the toast is
        // shown on the one from getActivity8.
        ToastHelper.showInfo(WorkDetailActivity.getActivity8(host.activity), WorkDetailActivity.getActivity9(host.activity).getString(R.string.button_text_cancel));
    }
}
