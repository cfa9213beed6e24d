/*
 * Confirmation-dialog listener that submits the revision when the user confirms and does nothing
 * on cancel.
 */
package app.callback;

import com.teltator.teacher.activity.WorkReviseActivity;

import app.dialog.ConfirmDialog;

public class WorkReviseDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    public final WorkReviseActivity activity;

    public WorkReviseDialogCallback(WorkReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        WorkReviseActivity.submitRevise(activity);
    }
}
