/*
 * Loading callback for the new-feedback count request: a status of 0 with data shows
 * MineFragment's feedBackFlag when the count is above zero and hides it otherwise. A nonzero
 * status shows the server's message as a toast.
 */
package app.fragment.listener;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.basemodule.dto.NewFeedSizeVo;
import com.teltator.teacher.fragment.MineFragment;

import app.http.LoadingCallback;
import app.util.ToastHelper;

public class MineFeedSizeCallback extends LoadingCallback<NewFeedSizeVo> {

    public final MineFragment fragment;

    public MineFeedSizeCallback(MineFragment fragment, Activity activity, boolean showSuccess) {
        super(activity, showSuccess);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String message, NewFeedSizeVo data) {
        if (statusCode == 0) {
            // A success status with null data leaves the flag unchanged.
            if (data != null) {
                // INVISIBLE hides the flag but keeps its layout space, so neighbouring views do
                // not shift; a count of 0 hides it.
                fragment.feedBackFlag.setVisibility(data.getNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            ToastHelper.showInfo(fragment.getActivity(), message);
        }
    }
}
