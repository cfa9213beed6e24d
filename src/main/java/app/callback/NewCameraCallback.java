/*
 * Implements ResultCallback for NewCameraActivity with empty success and failure methods, so
 * passing it where a callback is required makes either outcome a no-op.
 */
package app.callback;

import com.teltator.teacher.activity.NewCameraActivity;

import app.listener.ResultCallback;

public class NewCameraCallback implements ResultCallback {


    /**
     * activity
     */
    public final NewCameraActivity activity;

    public NewCameraCallback(NewCameraActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object resp) {
        // Nothing To Do.
    }

    @Override
    public void onFailure(Object response) {
        // Nothing To Do.
    }
}
