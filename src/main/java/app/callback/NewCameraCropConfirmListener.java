/*
 * Confirm handler for leaving NewCameraCropActivity. Confirming finishes the activity and then
 * deletes its temporary file, and cancelling does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.NewCameraCropActivity;

import app.dialog.ConfirmMessageDialog;

public class NewCameraCropConfirmListener implements ConfirmMessageDialog.ConfirmMessageDialogListener {

    public final NewCameraCropActivity activity;

    public NewCameraCropConfirmListener(NewCameraCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
        // finish() only schedules the close, so this deletion still runs within the same handler
        // call.
        NewCameraCropActivity.deleteTempFileOnExit(activity);
    }

    @Override
    public void onCancel() {
        //  Nothing
    }
}
