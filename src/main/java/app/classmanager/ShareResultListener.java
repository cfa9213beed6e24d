/*
 * Reports the outcome of a shareToQQ call started by ShareRequestRunnable as a toast, reaching the
 * fragment's activity through the owning runnable. Cancel shows the cancel-button text, completion
 * shows the response's toString(), and an error shows the UiError fields joined together.
 */
package app.classmanager;

import com.teltator.teacher.R;
import com.teltator.teacher.home.ClassManagerFragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.util.ToastHelper;

public class ShareResultListener implements IUiListener {
    public final ShareRequestRunnable listenerOwner;

    public ShareResultListener(ShareRequestRunnable listenerOwner) {
        this.listenerOwner = listenerOwner;
    }

    @Override
    public void onCancel() {
        ToastHelper.showInfo(ClassManagerFragment.getActivity16(listenerOwner.fragment), ClassManagerFragment.getActivity16(listenerOwner.fragment).getString(R.string.button_text_cancel));
    }

    @Override
    public void onComplete(Object response) {
        ToastHelper.showInfo(ClassManagerFragment.getActivity16(listenerOwner.fragment), response.toString());
    }

    /**
     * For errorMessage "fail", errorCode 5 and errorDetail "x", the toast reads fail--5---x.
     */
    @Override
    public void onError(UiError error) {
        // Shows error fields errorMessage, errorCode and errorDetail in that order.
        ToastHelper.showError(ClassManagerFragment.getActivity16(listenerOwner.fragment), error.errorMessage + "--" + error.errorCode + "---" + error.errorDetail);
    }
}
