/*
 * Confirm handler that completes cropping in NewCameraCropActivity. It sets result code 1, posts
 * an EventBus StringListHolder that names NewCameraActivity, and then finishes the activity and
 * deletes the temporary file.
 */
package app.callback;

import com.teltator.teacher.activity.NewCameraActivity;
import com.teltator.teacher.activity.NewCameraCropActivity;

import app.dialog.ConfirmMessageDialog;
import app.event.StringListHolder;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class NewCameraCropDoneListener implements ConfirmMessageDialog.ConfirmMessageDialogListener {

    public final NewCameraCropActivity activity;

    public NewCameraCropDoneListener(NewCameraCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The result has to be set before finish() for it to reach the calling activity.
        activity.setResult(1);
        // The holder carries a one-element, fixed-size list that contains NewCameraActivity's
        // simple class name.
        EventBus.getDefault().post(new StringListHolder(Arrays.asList(
                NewCameraActivity.class.getSimpleName())));
        activity.finish();
        NewCameraCropActivity.deleteTempFileOnExit(activity);
    }

    @Override
    public void onCancel() {
        //  Nothing
    }
}
